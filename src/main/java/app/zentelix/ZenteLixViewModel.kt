/*
 * Loads the current user's ZenteLix schemes and exposes them, or an error message, through
 * LiveData. fetchZenteLixSchemes requests schemes for the stored user name on the io scheduler. It
 * handles the result on the ui scheduler and adds the subscription to the shared
 * CompositeDisposable.
 */
package app.zentelix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.model.payments.zentelix.ZenteLixScheme
import io.reactivex.disposables.CompositeDisposable

class ZenteLixViewModel(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : ViewModel() {

    private var zenteLixSchemes = MutableLiveData<ArrayList<ZenteLixScheme>>()

    private var errorMessage = MutableLiveData<String>()

    /**
     * Returns the mutable LiveData itself, so callers can post to it as well as observe it.
     */
    fun zenteLixSchemes() = zenteLixSchemes

    fun errorMessage() = errorMessage

    fun fetchZenteLixSchemes() {
        // If emiSchemes is null, null is posted, so observers must handle a null list.
        compositeDisposable.add(
            dataManager.getZenteLixSchemes(
                dataManager.getUserName()
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { schemeBaseModel -> zenteLixSchemes().postValue(schemeBaseModel.emiSchemes?.schemes) },
                    { error -> errorMessage().postValue(error.message) },
                )
        )
    }
}

/*
 * Loads the bank terms and conditions for the current user and exposes them as LiveData:
 * fetchTermsAndConditions posts loading, calls getBankTnc with dataManager.userName on the io
 * scheduler, and posts success or error on the ui scheduler.
 */
package app.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.ErrorResponse
import co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TermsViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2
) : ViewModel(), BaseContract by base {

    private val termsLiveData: MutableLiveData<Resource<TermsAndConditionResponseModel?>> = MutableLiveData()

    /**
     * Each call adds a new subscription to the CompositeDisposable. On failure, a non-Retrofit
     * throwable is cast to null, and the error is a plain Error carrying the message from an
     * ErrorResponse built from that cast.
     */
    fun fetchTermsAndConditions() {
        termsLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getBankTnc(dataManager.userName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response->termsLiveData.value = Resource.success(response) }, { throwable->termsLiveData.value = Resource.error(
                    Error(ErrorResponse(throwable as? RetrofitException).retrofitException?.getErrorMessage())
                ) })
        )
    }

    /**
     * Exposed as read-only LiveData, so only this view model writes the state.
     */
    fun getTermsLiveData(): LiveData<Resource<TermsAndConditionResponseModel?>> {
        return termsLiveData
    }
}

package app.zentelix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * Every view model it creates shares the same dataManager, compositeDisposable and
 * schedulerProvider instances.
 */
class ZenteLixViewModelFactory(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast ignores modelClass, so this factory returns an ZenteLixViewModel whatever class
        // is asked for.
        return ZenteLixViewModel(dataManager, compositeDisposable, schedulerProvider) as T
    }
}

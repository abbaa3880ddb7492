/*
 * Builds ZoomViewModel instances with the data manager, disposable container and schedulers it was
 * given, so that ViewModelProvider can create the ViewModel with constructor arguments.
 */
package app.zoom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.DelegatingApiService as DataManager
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class ZoomViewModelFactory(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked. Each call returns a new ZoomViewModel cast to T, and all of them
     * share this factory's CompositeDisposable.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ZoomViewModel(dataManager, compositeDisposable, schedulerProvider) as T
    }
}

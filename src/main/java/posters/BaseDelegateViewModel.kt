/*
 * Builds a ViewModel that holds the injected data manager, composite disposable and scheduler
 * provider, forwards every BaseContract call to the injected BaseActivity2, and attaches itself to
 * that activity on creation.
 */
package posters

import androidx.lifecycle.ViewModel
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

class BaseDelegateViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    val compositeDisposable: CompositeDisposable,
    val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2
) : ViewModel(),
    BaseContract by base {

    init {
        base.attach(this)
    }

}

/*
 * Feedback presenter built on BasePresenter; its injected service, schedulers and disposables go
 * straight to the base constructor.
 */
package app.ui.feedback

import app.data.DelegatingApiService
import app.mvp.MvpView
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

class FeedbackPresenterImpl<V : MvpView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), FeedbackPresenter<V> {
    /**
     * The key is the userName read from the data manager, not a fixed screen name.
     */
    override fun screenKey(): String {
        return dataManager.userName
    }
}

package app.ui.feedback

import app.data.DelegatingApiService
import app.mvp.MvpView
import co.valmera.app.ui.base.BasePresenter
import gw.a_2
import schedulers.SchedulerProvider
import javax.inject.Inject

internal class FeedbackPresenterImpl<V : MvpView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: a_2
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), FeedbackPresenter<V> {
    /**
     * The key is the data manager's userName, so it differs per signed-in user rather than per
     * screen.
     */
    override fun screenKey(): String {
        return dataManager.userName
    }
}

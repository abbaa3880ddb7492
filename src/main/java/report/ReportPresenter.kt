package report

import app.data.DelegatingApiService
import app.mvp.MvpView
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Presenter of the report screen, provided through ActivityModule as ReportMvpPresenter.
 */
class ReportPresenter<V : MvpView> @Inject constructor(dataManager: DelegatingApiService,
                                          schedulerProvider: SchedulerProvider,
                                          compositeDisposable: CompositeDisposable) :
        BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ReportMvpPresenter<V>

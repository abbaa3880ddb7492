package co.valmera.app.ui.common.videostore.batchdetail

import app.data.DelegatingApiService
import app.mvp.MvpView
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Presenter of the video batch detail screen, provided through ActivityModule as VideoBatchDetailContract.
 */
class VideoBatchDetailPresenter<V : MvpView> @Inject constructor(dataManager: DelegatingApiService,
                                          schedulerProvider: SchedulerProvider,
                                          compositeDisposable: CompositeDisposable) :
        BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), VideoBatchDetailContract<V>

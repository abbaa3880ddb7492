package app.injection.utm

import app.data.DelegatingApiService
import app.mvp.MvpView
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * The UtmRepository of the UTM update service, built by UtmPresenterFactory; it has no view.
 */
class UtmPresenter @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<MvpView>(dataManager, schedulerProvider, compositeDisposable), UtmRepository

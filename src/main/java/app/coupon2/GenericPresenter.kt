package app.coupon2

import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import gw.a_2
import javax.inject.Inject

/**
 * Presenter that adds nothing to BasePresenter; it only wires the injected data manager,
 * schedulers and disposables.
 */
class GenericPresenter<V> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: a_2,
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), PresenterContract<V>

/*
 * Combines the shared base presenter with two presenter interfaces into one injectable presenter.
 */
package app.coupon2

import app.data.DelegatingApiService
import app.mvp.MvpView
import branerio.SharePresenter
import schedulers.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Declares no members, so every call is served by BasePresenter or by what the two interfaces
 * supply.
 */
class GenericPresenter<V : MvpView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), PresenterContract<V>, SharePresenter<V>

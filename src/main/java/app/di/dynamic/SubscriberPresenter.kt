/*
 * Gives BasePresenter the PresenterContract type for view V, injecting its data service, scheduler
 * provider and disposable container, and adds no behavior of its own.
 */
package app.di.dynamic

import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import javax.inject.Inject
import app.mvp.MvpView

class SubscriberPresenter<V : MvpView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), PresenterContract<V>

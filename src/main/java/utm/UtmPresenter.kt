package utm

import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * Implementation of UtmContract, provided through ServiceModule.provideUtmPresenter; built by
 * UtmPresenterFactory from the data service, schedulers and disposables.
 */
open class UtmPresenter @Inject constructor(
    val dataManager: DelegatingApiService,
    val schedulerProvider: SchedulerProvider,
    val compositeDisposable: CompositeDisposable
) : UtmContract

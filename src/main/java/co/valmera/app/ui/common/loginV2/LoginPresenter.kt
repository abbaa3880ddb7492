package co.valmera.app.ui.common.loginV2

import app.constants.AppUtils2
import app.data.DelegatingApiService
import co.valmera.app.ui.base.BaseActivity2
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * The sign-in screens' presenter as app/injection/login/LoginPresenterFactory builds it.
 */
class LoginPresenter @Inject constructor(
    val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val appUtils: AppUtils2,
    val base: BaseActivity2
)

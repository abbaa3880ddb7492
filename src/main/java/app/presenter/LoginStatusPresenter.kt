package app.presenter

import app.data.DelegatingApiService
import co.valmera.app.ui.base.BasePresenter
import app.constants.AppConstants
import app.mvp.MvpView
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

class LoginStatusPresenter<T : MvpView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<T>(dataManager, schedulerProvider, compositeDisposable), LoginStatus<T> {
    override fun isLoggedIn(): Boolean {
        // Login state is read from the loginMode field and compared against MODE_LOGGED_IN's
        // type; any other value counts as logged out.
        return dataManager.loginMode == AppConstants.LoginMode.MODE_LOGGED_IN.type
    }
}

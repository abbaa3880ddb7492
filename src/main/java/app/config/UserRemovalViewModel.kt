/*
 * Removes the current user's device registration on the server, then clears the session and posts
 * a result that observers can use to react to the restart. BaseContract calls are delegated to the
 * injected activity, which also owns the subscription's disposable.
 */
package app.config

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.edvin.yaakj.R
import app.data.DelegatingApiService
import app.prefs.SessionStore
import schedulers.SchedulerProvider
import javax.inject.Inject

class UserRemovalViewModel @Inject constructor(
    val base: BaseActivity2,
    val dataManager: DelegatingApiService,
    val schedulerProvider: SchedulerProvider,
    val application: Application,
) : ViewModel(), BaseContract by base {

    private val removeUserResult = MutableLiveData<StatefulPurpose>()

    init {
        base.attach(this)
    }

    fun getRemoveUserResult(): LiveData<StatefulPurpose> = removeUserResult

    fun removeUser(purpose: String) {
        base.setLoading(true)
        // Without a stored token no server call is made, and the app goes straight to the restart
        // path.
        val tokenJson = dataManager.fcmToken2 ?: return restartApplication(purpose)
        base.compositeDisposable.add(
            dataManager.deleteUserDevicesJson(
                userId = dataManager.userName,
                deviceRequest = base.buildDeviceRequest(tokenJson, false)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    base.setLoading(false)
                    restartApplication(purpose)
                }, {
                    base.setLoading(false)
                    base.showError(ValmeraApplication.getContext().getString(R.string.failed_to_remove_user))
                })
        )
    }

    fun restartApplication(purpose: String?) {
        SessionStore.clearSession()
        base.showMessage(
            BaseActivity2.UiEvent.Message.Text(
                ValmeraApplication.getContext().getString(R.string.restarting_application)
            )
        )
        // Clears the loader also on the no-token path, where setLoading(false) is never called;
        // setValue requires the main thread, which observeOn(ui) provides.
        base.setLoaderVisible(false, false)
        removeUserResult.setValue(StatefulPurpose(true, purpose))
    }
}

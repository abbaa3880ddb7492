package app.mvp

import android.content.IntentSender
import androidx.lifecycle.Observer
import co.valmera.app.ValmeraApplication
import com.google.android.play.core.appupdate.AppUpdateInfo
import app.constants.ErrorLogger
import kotlin.jvm.internal.FunctionAdapter

/** Starts the in-app update flow (immediate or flexible) when that update type is available. */
class UpdateInfoListener(
    private val isImmediate: Boolean,
    private val activity: HomeActivity2
) : Function1<AppUpdateInfo, Unit> {
    private fun handleUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        // The same mode value is used for this check and for starting the flow, so the mode that
        // is checked is the mode that starts.
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(if (isImmediate) 1 else 0)) {
            try {
                // In immediate mode the application flags are cleared before the flow starts.
                if (isImmediate) {
                    (activity.application as ValmeraApplication).shouldCheckUpdate = false
                    (activity.application as ValmeraApplication).shouldShowUpdateDialog = false
                }
                // If appUpdateManager is null, nothing starts. The request code differs by mode,
                // so results from the two flows arrive under different codes.
                activity.appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    if (isImmediate) 1 else 0,
                    activity,
                    if (isImmediate) 70 else 69
                )
            } catch (e: IntentSender.SendIntentException) {
                // Only SendIntentException is caught here. Other exceptions reach the caller.
                ErrorLogger.logException(e)
            }
        }
    }

    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        handleUpdateInfo(appUpdateInfo)
    }
}



/**
 * Equality and hashing follow the wrapped function, so two wrappers of the same function compare
 * equal and hash alike.
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(any: Any?) {
        function(any)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}

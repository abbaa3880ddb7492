/*
 * Reacts to the result of a SecureLayer package check for the live class screen. An empty list
 * dismisses any open warning dialog and starts the live session; a non-empty list logs an
 * analytics event and shows a warning that names each package.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.os.Bundle
import co.edvin.yaakj.R
import com.google.firebase.analytics.FirebaseAnalytics
import app.dialog2.DialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.constants.AppLogger
import app.constants.SecureLayer

class BlockedPackagesCallback(
    private val scope: CoroutineScope,
    private val activity: HMSLiveClassActivity
) : SecureLayer.SecureCheckCallback {

    override fun onResult(harmfulPackageNames: MutableList<String>) {
        // A cancelled scope ignores the result. The warning path needs a non-empty list; every
        // other case goes to the else branch and starts the session.
        if (!scope.isActive) return
        if (harmfulPackageNames.isNotEmpty()) {
            AppLogger.d("HMSLiveClassActivity", "onBlockedPackagesFetched: ABORT")

            // The event is named "recording" and its "app_name" value uses the default ", "
            // separator, so ["a", "b"] is logged as "a, b".
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val bundle = Bundle()
            bundle.putString("app_name", harmfulPackageNames.joinToString())
            firebaseAnalytics.logEvent("recording", bundle)

            // This runs first so that harmfulAppsDialog can be used below; if it is still null
            // afterwards, the title and message steps do nothing.
            activity.prepareBlockedAppsWarning()
            activity.harmfulAppsDialog?.setTitle(R.string.warning)
            activity.harmfulAppsDialog?.let {
                // Here each package goes on its own line, so ["a", "b"] shows as "a", then a line
                // break, then "b".
                DialogHelper.showMessage(it,
                    activity.getString(R.string.please_uninstall_following_apps) + harmfulPackageNames.joinToString(
                        "\n"
                    ))
            }
        } else {
            AppLogger.d("HMSLiveClassActivity", "onBlockedPackagesFetched: AFFIRMATIVE")

            // A warning from an earlier result is closed before the session starts.
            activity.harmfulAppsDialog?.let { if (it.isShowing) it.dismiss() }
            activity.startLiveSession()
        }
    }
}

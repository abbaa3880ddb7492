/*
 * Logs a named event through the Facebook SDK only while ValmeraApplication.fbEventsEnabled is
 * set, adding user id, user type and organization id to its parameters. The helper is taken once
 * from the application's session manager. Each call gets a fresh logger from it, and any exception
 * is swallowed into the debug log.
 */
package analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import co.valmera.app.ValmeraApplication
import com.facebook.appevents.AppEventsLogger

object FacebookAnalyticsEvents {
    private var fbEventLogHelper: FbEventLogHelper =
        (ValmeraApplication.context.applicationContext as ValmeraApplication).sessionManager

    fun logEvent(context: Context, eventName: String, bundle: Bundle?) {
        try {
            if (ValmeraApplication.fbEventsEnabled) {
                val appEventsLogger: AppEventsLogger =
                    fbEventLogHelper.getAppEventsLogger(
                        context
                    )

                // A null bundle is replaced by an empty one, so every logged event still carries
                // the user fields.
                if (bundle != null) {
                    val bundleData = fbEventLogHelper.addUserParams(context, bundle)
                    appEventsLogger.logEvent(
                        eventName,
                        bundleData
                    )
                    Log.v("FacebookAnalyticEvent", "Logged $eventName --> $bundleData")
                } else {
                    val bundleData = fbEventLogHelper.addUserParams(context, Bundle())
                    appEventsLogger.logEvent(
                        eventName,
                        bundleData
                    )
                    Log.v("FacebookAnalyticEvent", "Logged $eventName --> $bundleData")
                }
            }
        } catch (e: Exception) {
            Log.d("FacebookAnalyticsEvents", e.message.toString())
        }
    }
}

/*
 * Creates Facebook event loggers and stamps event bundles with the current user id and user type,
 * read from the valmera_pref preferences, plus the organization id from UrlProvider.
 */
package analytics

import android.content.Context
import android.os.Bundle
import app.config.UrlProvider
import javax.inject.Inject
import javax.inject.Singleton
import com.facebook.appevents.AppEventsLogger

@Singleton
class FbEventLogHelper @Inject constructor() {

    fun getAppEventsLogger(context: Context): AppEventsLogger {
        return AppEventsLogger.newLogger(context)
    }

    fun addUserParams(context: Context, params: Bundle): Bundle {
        val preferences = context.getSharedPreferences("valmera_pref", Context.MODE_PRIVATE)
        // Missing preference keys store -1 for the user id and user type; the passed bundle itself
        // is changed and returned.
        params.putInt("userId", preferences.getInt("PREF_KEY_CURRENT_USER_ID", -1))
        params.putInt(
            "userType",
            preferences.getInt("PREF_KEY_CURRENT_USER_TYPE", -1)
        )
        params.putString("orgId", UrlProvider.getOrgId())
        return params
    }

}

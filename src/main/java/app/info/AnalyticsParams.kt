/*
 * Assembles a flat key/value map describing the organization, the signed-in user, the device and
 * the build. buildParams reads two private SharedPreferences stores on every call, the second only
 * for APK builds, so the map reflects what those stores hold at that moment; nothing is cached
 * between calls.
 */
package app.info

import android.content.Context
import app.config.UrlProvider
import app.payment.di.isGuestOrInvalid
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.payment.di.isYesString
import co.edvin.yaakj.R
import torrarix.DeviceInfo

object AnalyticsParams {

    fun buildParams(ctx: Context): HashMap<String, Any?> {
        val prefs = ctx.getSharedPreferences(
            "valmera_pref",
            Context.MODE_PRIVATE
        )

        return HashMap<String, Any?>().apply {
            put("org_id", UrlProvider.getOrgId().toInt())
            put("org_code", UrlProvider.getOrgCode())
            put("org_name", ctx.resources.getString(R.string.app_name))
            // A missing user type reads as -1, the same default the cp_user_id check below reads
            // again.
            put(
                "user_type",
                prefs.getInt(
                    "PREF_KEY_CURRENT_USER_TYPE",
                    -1
                )
            )
            // Stored as the Boolean isYes gives for the stored int; with no key the int read is 0.
            put(
                "premium_status",
                isYes(
                    prefs.getInt(
                        "PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS",
                        0
                    )
                )
            )
            put(
                "user_name",
                prefs.getString("PREF_KEY_CURRENT_USER_NAME", null) ?: ""
            )
            // cp_user_id is added only when isGuestOrInvalid rejects the stored user type, so for
            // the types it accepts the key is absent rather than null.
            if (!isGuestOrInvalid(
                    prefs.getInt("PREF_KEY_CURRENT_USER_TYPE", -1)
                )
            ) {
                put(
                    "cp_user_id",
                    prefs.getInt("PREF_KEY_CURRENT_USER_ID", -1)
                )
            }
            // Computed from the stored id even when cp_user_id is left out: id 42 gives true, id 7
            // gives false, and a missing id (-1) gives -1 % 2 = -1, so false.
            put(
                "is_user_id_even",
                prefs.getInt("PREF_KEY_CURRENT_USER_ID", -1).let { (it % 2) == 0 }
            )
            put(
                "is_active_subscriber",
                isYes(
                    prefs.getInt(
                        "PREF_KEY_IS_ACTIVE_SUBSCRIBER",
                        -1
                    )
                )
            )
            put("cp_sdk_source", "android")
            put("android_version", DeviceInfo.getSdkVersion())
            put("webview_version", DeviceInfo.getWebViewVersion(ctx))
            put("chrome_version", DeviceInfo.getChromeVersion(ctx))
            // The density block below reads the same is_apk resource through isYesString, so
            // screen_density can only appear when is_apk is reported true.
            put(
                "is_apk",
                isYesString(ctx.resources.getString(co.edvin.yaakj.R.string.is_apk))
            )
            put("app_version", UrlProvider.getAppVersion())
            if (isYesString(ctx.resources.getString(co.edvin.yaakj.R.string.is_apk))) {
                val appPrefs = ctx.getSharedPreferences(
                    "valmera_pref_app",
                    Context.MODE_PRIVATE
                )
                // The density key is added only when the stored value passes isNotEmpty; the value
                // is then read a second time, with "Universal" as the fallback for a null result.
                if (isNotEmpty(appPrefs.getString("PREF_KEY_SCREEN_DENSITY", null))) {
                    put(
                        "screen_density", appPrefs.getString(
                            "PREF_KEY_SCREEN_DENSITY",
                            "Universal"
                        ) ?: "Universal"
                    )
                }
            }
        }
    }
}

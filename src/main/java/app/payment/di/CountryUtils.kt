/*
 * Reads the device's country code from the telephony service, taking the network country before
 * the SIM country; a null activity returns the given default.
 */
package app.payment.di

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager

fun Activity?.getCountryIso(default: String = "IN"): String {
    if (this == null) {
        return default
    }

    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    return telephonyManager?.networkCountryIso?.takeIf { it.isNotEmpty() }
        ?: telephonyManager?.simCountryIso.takeIf { !it.isNullOrEmpty() }
        ?: "IN"
}

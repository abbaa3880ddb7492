/*
 * Reports errors to Android logcat at error level, tagged ReactiveNetwork.
 */
package app.network.logging

import android.util.Log

class ReactiveNetworkLogger : ErrorLogger {

    override fun log(e: Exception, message: String) {
        Log.e("ReactiveNetwork", message, e)
    }
}

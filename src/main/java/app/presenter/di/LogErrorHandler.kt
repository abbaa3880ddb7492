/*
 * Logs a throwable's message at debug level. A null message logs "null".
 */
package app.presenter.di

import android.util.Log

object LogErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.d("sdf", e.message.toString())
    }
}

/*
 * Logs errors from observing live events at debug level, under the activity's tag.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import app.constants.AppLogger

object ObserveErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        AppLogger.d("HMSLiveClassActivity", "observeLiveEvents: error: $e")
    }
}

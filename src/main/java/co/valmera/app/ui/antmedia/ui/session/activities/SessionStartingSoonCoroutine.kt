/*
 * Suspending block that shows the localized session-starting-soon message in the activity; the
 * coroutine scope argument is not used.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.edvin.yaakj.R
import kotlinx.coroutines.CoroutineScope

class SessionStartingSoonCoroutine(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showSessionMessage(activity.getString(R.string.your_live_session_is_starting_soon))
    }
}

/*
 * Suspending block that briefly shows a message in the header bar. After an 800 ms wait it reveals
 * the header with the given text, then hides the header 3 seconds later.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import app.payment.di.makeGone
import app.payment.di.makeVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ConnectedToastCoroutine(
    private val activity: HMSLiveClassActivity,
    private val message: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(800L)
        activity.binding?.headerBinding?.root?.makeVisible()
        activity.binding?.headerBinding?.networkNameText?.text = message
        delay(3000L)
        activity.binding?.headerBinding?.root?.makeGone()
    }
}

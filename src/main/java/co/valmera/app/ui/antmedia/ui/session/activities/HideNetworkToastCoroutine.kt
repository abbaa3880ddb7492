/*
 * Suspending block that hides the reaction overlay and, only while the session is live, restores
 * the caption controls container to full opacity.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import app.payment.di.makeGone
import kotlinx.coroutines.CoroutineScope

class HideNetworkToastCoroutine(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding?.reactionBinding?.root?.makeGone()
        if (activity.mLiveSessionViewModel.isSessionLive()) {
            activity.binding?.captionBinding?.controlsContainer?.alpha = 1F
        }
    }
}

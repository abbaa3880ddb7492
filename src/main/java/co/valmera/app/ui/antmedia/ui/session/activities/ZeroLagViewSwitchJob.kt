/*
 * Switches to the ready view: it hides loading, shows the aspect-ratio icon, hides its label and
 * shows the title. Unlike HideLiveViewsAction, it does not touch the player.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import app.payment.di.makeInvisible
import app.payment.di.makeVisible
import kotlinx.coroutines.CoroutineScope

class ZeroLagViewSwitchJob(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.hideLoadingState()
        activity.videoCallBinding?.captionBinding?.ivAspectRatio?.makeVisible()
        activity.videoCallBinding?.captionBinding?.tvAspectRatio?.makeInvisible()
        activity.videoCallBinding?.titleText?.makeVisible()
    }
}

/*
 * Swaps the player for the aspect-ratio placeholder: the player view goes, the icon shows, its
 * label is hidden, and then the activity refreshes its live views.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import app.payment.di.makeGone
import app.payment.di.makeInvisible
import app.payment.di.makeVisible

class HideLiveViewsAction(private val activity: HMSLiveClassActivity) : () -> Unit {

    override fun invoke() {
        activity.videoCallBinding?.playerView?.makeGone()
        activity.videoCallBinding?.captionBinding?.ivAspectRatio?.makeVisible()
        activity.videoCallBinding?.captionBinding?.tvAspectRatio?.makeInvisible()
        activity.updateLiveViewsVisibility()
    }
}

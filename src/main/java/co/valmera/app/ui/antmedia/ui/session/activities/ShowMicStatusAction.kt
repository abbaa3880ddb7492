/*
 * Updates the live-class caption bar as a suspend action. If the view model reports the session
 * live, it clears the activity's live-started flag and replaces the go-live tag and duration with
 * the live tag. It then shows the mute-status icon with the mic drawable and makes it clickable.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import androidx.core.content.res.ResourcesCompat
import co.edvin.yaakj.R
import app.payment.di.makeGone
import app.payment.di.makeVisible
import kotlinx.coroutines.CoroutineScope

// Shows the unmuted mic indicator and, for a live session, the live tag.
class ShowMicStatusAction(
    private val activity: HMSLiveClassActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isLive = activity.mLiveSessionViewModel.isSessionLive()
        if (isLive) {
            activity.isLiveStarted = false
            activity.videoCallBinding?.captionBinding?.apply {
                tvLiveTag.makeVisible()
                tvGoLiveTag.makeGone()
                tvDuration.makeGone()
            }
        }
        // Runs whether or not the session is live. Each step is skipped without error when the
        // binding is null.
        activity.videoCallBinding?.captionBinding?.ivMuteStatus?.makeVisible()
        activity.videoCallBinding?.captionBinding?.ivMuteStatus?.setImageDrawable(
            ResourcesCompat.getDrawable(
                activity.resources, R.drawable.ic_new_mic, activity.theme
            )
        )
        activity.videoCallBinding?.captionBinding?.ivMuteStatus?.isClickable = true
    }
}

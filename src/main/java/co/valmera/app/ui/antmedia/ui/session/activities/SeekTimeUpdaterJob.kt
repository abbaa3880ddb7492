/*
 * Polling loop that keeps the seek-time label in step with playback for as long as the activity
 * has a player.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import app.payment.di.toDurationText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SeekTimeUpdaterJob(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {

    // Refreshes the seek time label every second while the player exists
    override suspend fun invoke(scope: CoroutineScope) {
        // The condition is checked about once a second, so the loop ends within a second after
        // liveExoPlayer is cleared.
        while (activity.liveExoPlayer != null) {
            activity.run {
                // While the user drags, the label is left alone so that it does not overwrite the
                // drag position.
                if (!activity.isUserSeeking) {
                    activity.resetSeekState()
                    videoCallBinding?.captionBinding?.seekTimeText?.text = liveExoPlayer.getCurrentPosition().toDurationText()
                }
            }
            delay(1000L)
        }
    }
}

/*
 * Refreshes the caption bar's seek controls from the player position, so the go-live view, live
 * indicator and forward button follow whether seeking is allowed. Nothing happens before the live
 * player is initialized.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.util.Log
import app.payment.di.makeVisible
import app.payment.di.visibilityOf
import kotlinx.coroutines.CoroutineScope

class UpdateSeekUiCoroutine(private val activity: HMSLiveClassActivity, private val duration: Long?, private val forceVisible: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.isLiveExoPlayerInitialized()) {
            // A passed duration overrides the player's current position.
            val progress = duration ?: activity.liveExoPlayer.getCurrentPosition()
            activity.binding?.captionBinding?.let {
                    it.tvDuration.makeVisible()
                    // Seeking is allowed while more than 10 seconds behind the end of the stream
                    val isSeekAllowed = progress + 10000 < activity.liveExoPlayer.getDuration() &&
                                        activity.liveExoPlayer.getDuration() != 0L || forceVisible
                    // isSeekAllowed is (behind && length nonzero) || forceVisible, so forceVisible
                    // wins. For example, position 50000 ms with length 70000 ms allows seeking.
                    it.goLiveView.setVisibility(visibilityOf(isSeekAllowed))
                    it.liveIndicator.setVisibility(visibilityOf(isSeekAllowed.not()))
                    it.forwardButton.isEnabled = isSeekAllowed
                    it.forwardButton.alpha = if (isSeekAllowed) 1.0f else 0.5f
                Log.i("##", "6")
                // Live buttons are flagged only when seeking is off and the stream is not live.
                activity.updateLiveButtons(!isSeekAllowed && !activity.isStreamLive())
            }
        }
    }
}

/*
 * Tears down the local WebRTC renderer. It detaches the renderer from both video tracks, drops the
 * track references and releases the renderer, then hides the view and notifies the activity.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import app.payment.di.makeGone
import kotlinx.coroutines.CoroutineScope

class DisposeWebRtcViewCoroutine(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding?.localRenderer?.let { localRenderer ->
                activity.mLiveSessionViewModel.localVideoTrack?.removeSink(localRenderer)
                activity.mLiveSessionViewModel.remoteVideoTrack?.removeSink(localRenderer)
                activity.mLiveSessionViewModel.localVideoTrack = null
                activity.mLiveSessionViewModel.remoteVideoTrack = null
                localRenderer.release()
                activity.mLiveSessionViewModel.setScalingEnabled(false)
        }
        activity.binding?.localRenderer?.makeGone()
        activity.onWebRtcDisposed()
    }
}

/*
 * Turns one HMS track update into changes on the live-class activity and its session view model.
 * TRACK_ADDED rebuilds track views and the participant count, applies student-mode layout,
 * initialises the tutor surface once, then publishes screen video or tutor video and audio to the
 * view model. TRACK_REMOVED clears the matching LiveData, and any other update kind does nothing.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.util.Log
import android.view.View
import kotlinx.coroutines.CoroutineScope
import app.constants.AppLogger
import live.hms.video.media.tracks.HMSAudioTrack
import live.hms.video.media.tracks.HMSRemoteAudioTrack
import live.hms.video.media.tracks.HMSRemoteVideoTrack
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.media.tracks.HMSVideoTrack
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.enums.HMSTrackUpdate

class OnTrackUpdateCoroutine(private val update: HMSTrackUpdate, private val activity: HMSLiveClassActivity, private val track: HMSTrack, private val peer: HMSPeer) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when(update){
            HMSTrackUpdate.TRACK_ADDED -> {
                activity.resetTrackViews()
                activity.updateParticipantCount()
                activity.setupRemoteViews()

                // This check runs on every added track, not only the first, so student mode
                // reapplies video mode 1 and hides these views each time.
                if(activity.mLiveSessionViewModel.isStudentMode()){
                    activity.setVideoMode(1)
                    activity.binding?.participantsBar?.visibility = View.GONE
                    activity.binding?.statusText?.visibility = View.GONE
                }

                // The ready flag makes the tutor surface initialise once; it is set only after
                // initTutorSurfaceView returns, so a throw leaves it false and a later added track
                // tries again.
                if(!activity.mLiveSessionViewModel.isTutorVideoReady()) {
                    AppLogger.d("HMSLiveClassActivity", "initing tutor surfaceview")
                    activity.initTutorSurfaceView()
                    activity.mLiveSessionViewModel.setTutorVideoReady(true)
                }

                // Screen-share tracks are matched by the exact source string "screen"; only the
                // video part is published, so a screen audio track passes through here with no
                // effect.
                if (track.source == "screen") {
                    AppLogger.d(
                        "HMSLiveClassActivity",
                        "onTrackUpdate: TRACK_ADDED: SCREEN: condition check:" +
                                "v: ${track is HMSVideoTrack}; a: ${track is HMSAudioTrack}; rv: ${track is HMSRemoteVideoTrack}; ra: ${track is HMSRemoteAudioTrack}; "
                    )
                    if (track is HMSVideoTrack) {
                        activity.mLiveSessionViewModel.screenTrackLiveData.value = track
                        Log.i("HMSLiveClassActivity", "onTrackUpdate: adding screen track: ${1}")
                    }
                } else {
                    // Non-screen tracks are kept only when the peer's role name is exactly
                    // "tutor"; tracks from any other role are not stored.
                    if (peer.hmsRole.name == "tutor" && track is HMSVideoTrack) {
                        AppLogger.d("HMSLiveClassActivity", "onTrackUpdate: TRACK_ADDED: ${track.source}")
                        activity.mLiveSessionViewModel.tutorVideoLiveData.value = track
                    }

                    if (peer.hmsRole.name == "tutor" && track is HMSAudioTrack) {
                        activity.mLiveSessionViewModel.setTutorAudioTrack(track)
                        // Volume is set only when the track is remote; a local tutor audio track
                        // is still stored but keeps its current volume.
                        val remoteAudioTrack = track as? HMSRemoteAudioTrack

                        remoteAudioTrack?.setVolume(activity.mLiveSessionViewModel.getTutorVolume())
                    }
                }
            }
            HMSTrackUpdate.TRACK_REMOVED -> {
                AppLogger.d("HMSLiveClassActivity", "onTrackUpdate: TRACK_REMOVED; source: ${track.source}")

                // Removal clears the screen LiveData by source only, clears tutor video only for the
                // "tutor" peer, and ignores audio tracks.
                if(track.source == "screen" && track is HMSVideoTrack){
                    activity.mLiveSessionViewModel.screenTrackLiveData.value = null
                }else if(track.source == "regular" && peer.hmsRole.name == "tutor" && track is HMSVideoTrack){
                    activity.mLiveSessionViewModel.tutorVideoLiveData.value = null
                }
            }
            else -> {}
        }
    }
}

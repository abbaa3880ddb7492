/*
 * Adapts an HMS remote audio track to RtcVolumeListener, so each reported volume is passed to that
 * track's setVolume.
 */
package app.rtc

import live.hms.video.media.tracks.HMSRemoteAudioTrack

class RemoteAudioTrackWrapper(val audioTrack: HMSRemoteAudioTrack): RtcVolumeListener {
    override fun onVolumeChanged(value: Double) {
        audioTrack.setVolume(value)
    }
}

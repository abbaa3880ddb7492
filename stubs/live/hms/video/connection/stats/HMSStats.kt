// Stand-in for the 100ms video SDK's connection statistics (live.hms.video.connection.stats). No
// media flows in the in-process room, so HMSSDK never has stats to hand an observer.
package live.hms.video.connection.stats

import live.hms.video.media.tracks.HMSTrack
import live.hms.video.sdk.models.HMSPeer

interface HMSStatsObserver {
    fun onLocalAudioStats(audioStats: HMSLocalAudioStats, track: HMSTrack?, peer: HMSPeer?)
    fun onLocalVideoStats(videoStats: MutableList<HMSLocalVideoStats>, track: HMSTrack?, peer: HMSPeer?)
    fun onRTCStats(rtcStats: HMSRTCStatsReport)
    fun onRemoteAudioStats(audioStats: HMSRemoteAudioStats, track: HMSTrack?, peer: HMSPeer?)
    fun onRemoteVideoStats(videoStats: HMSRemoteVideoStats, track: HMSTrack?, peer: HMSPeer?)
}

class HMSVideoResolution(val width: Int, val height: Int)

class HMSLocalAudioStats(
    val bitrate: Double?,
    val bytesSent: Long?,
    val roundTripTime: Double?
)

class HMSLocalVideoStats(
    val bitrate: Double?,
    val frameRate: Double?,
    val resolution: HMSVideoResolution?
)

class HMSRemoteAudioStats(
    val bitrate: Double?,
    val jitter: Double?,
    val packetsLost: Int?
)

class HMSRemoteVideoStats(
    val bitrate: Double?,
    val frameRate: Double?,
    val jitter: Double?,
    val packetsLost: Int?,
    val resolution: HMSVideoResolution?
)

class HMSRTCStats(val packetsLost: Long)

class HMSRTCStatsReport(val combined: HMSRTCStats)

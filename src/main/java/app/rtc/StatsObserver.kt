/*
 * Converts the SDK's connection statistics into the app's RTC stats models and forwards them to
 * hmsManager.rtcManagerCallback. isPublisher is fixed at construction and splits the work: a
 * publisher forwards local audio, local video and combined-report stats, while a non-publisher
 * forwards only remote audio and video stats. Every callback is logged, whichever side it belongs
 * to. Fields that the SDK stats do not supply are passed as null.
 */
package app.rtc

import app.constants.AppLogger
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCAudioStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCRemoteAudioStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCRemoteVideoStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCStatsReport
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCVideoResolution
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCVideoStats
import live.hms.video.connection.stats.HMSLocalAudioStats
import live.hms.video.connection.stats.HMSLocalVideoStats
import live.hms.video.connection.stats.HMSRTCStatsReport
import live.hms.video.connection.stats.HMSRemoteAudioStats
import live.hms.video.connection.stats.HMSRemoteVideoStats
import live.hms.video.connection.stats.HMSStatsObserver
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.sdk.models.HMSPeer

class StatsObserver(private val isPublisher: Boolean,
                    private val hmsManager: HMSManager) : HMSStatsObserver {
        override fun onLocalAudioStats(audioStats: HMSLocalAudioStats, track: HMSTrack?, peer: HMSPeer?) {
            AppLogger.d("LiveSessionActivity HMSManager", "onLocalAudioStats: ${audioStats}")
            if (isPublisher){
                hmsManager.rtcManagerCallback.updateLocalAudioStats(
                    RTCAudioStats(
                        audioStats.bitrate,
                        audioStats.bytesSent,
                        audioStats.roundTripTime
                    )
                )
            }
        }

        override fun onLocalVideoStats(videoStats: MutableList<HMSLocalVideoStats>, track: HMSTrack?, peer: HMSPeer?) {
            AppLogger.d("LiveSessionActivity HMSManager", "onLocalVideoStats: ${videoStats}")
            if (isPublisher){
                // Only the first entry of the list is used, and an empty list sends no update;
                // frame rate and resolution are the only values filled.
                if (videoStats.isNotEmpty()) {
                    // Resolution is passed height first, then width, and a missing resolution
                    // yields both as null instead of skipping the update.
                    hmsManager.rtcManagerCallback.updateLocalVideoStats(
                        RTCVideoStats(
                            null,
                            null,
                            videoStats[0].frameRate,
                            RTCVideoResolution(videoStats[0].resolution?.height, videoStats[0].resolution?.width),
                            null
                        )
                    )
                }
            }
        }

        override fun onRTCStats(rtcStats: HMSRTCStatsReport) {
            AppLogger.d("LiveSessionActivity HMSManager", "onRTCStats: ${rtcStats}")
            if (isPublisher) {
                // Only the packet-loss count of the combined report is carried over, and the rest
                // of the report is dropped.
                hmsManager.rtcManagerCallback.updateRtcStats(
                    RTCStatsReport(combined = RTCStats(rtcStats.combined.packetsLost))
                )
            }
        }

        override fun onRemoteAudioStats(audioStats: HMSRemoteAudioStats, track: HMSTrack?, peer: HMSPeer?) {
            AppLogger.d("LiveSessionActivity HMSManager", "onRemoteAudioStats: ${audioStats}")
            if (!isPublisher){
                // Bitrate, jitter and packets lost are copied, and the second field is always null
                // here.
                hmsManager.rtcManagerCallback.updateRemoteAudioStats(
                    RTCRemoteAudioStats(
                        audioStats.bitrate,
                        null,
                        audioStats.jitter,
                        audioStats.packetsLost
                    )
                )
            }
        }

        override fun onRemoteVideoStats(videoStats: HMSRemoteVideoStats, track: HMSTrack?, peer: HMSPeer?) {
            AppLogger.d("LiveSessionActivity HMSManager", "onRemoteVideoStats: ${videoStats}")
            if (!isPublisher){
                // Frame rate, jitter, packets lost and resolution (height before width) are
                // filled, and the first, second and sixth fields are left null.
                hmsManager.rtcManagerCallback.updateRemoteVideoStats(
                    RTCRemoteVideoStats(
                        null,
                        null,
                        videoStats.frameRate,
                        videoStats.jitter,
                        videoStats.packetsLost,
                        null,
                        RTCVideoResolution(videoStats.resolution?.height, videoStats.resolution?.width)
                    )
                )
            }
        }
    }

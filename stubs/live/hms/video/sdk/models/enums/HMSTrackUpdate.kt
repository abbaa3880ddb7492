// Stand-in for the 100ms video SDK's track event kinds (live.hms.video.sdk.models.enums).
package live.hms.video.sdk.models.enums

enum class HMSTrackUpdate {
    TRACK_ADDED, TRACK_REMOVED, TRACK_MUTED, TRACK_UNMUTED
}

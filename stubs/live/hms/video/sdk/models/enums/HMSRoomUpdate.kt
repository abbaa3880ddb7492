// Stand-in for the 100ms video SDK's room event kinds (live.hms.video.sdk.models.enums).
package live.hms.video.sdk.models.enums

enum class HMSRoomUpdate {
    HLS_STREAMING_STATE_UPDATED
}

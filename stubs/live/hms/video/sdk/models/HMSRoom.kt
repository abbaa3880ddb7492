// Stand-in for the 100ms video SDK's room (live.hms.video.sdk.models.HMSRoom): what a member of
// the in-process room sees of it.
package live.hms.video.sdk.models

class HMSRoom internal constructor(val roomId: String, val name: String) {
    /** Stays null: the in-process room renders no HLS stream (see HMSSDK.startHLSStreaming). */
    val hlsStreamingState: HMSHLSStreamingState? = null
}

class HMSHLSStreamingState internal constructor(
    val running: Boolean,
    val variants: List<HMSHLSVariant>?
)

class HMSHLSVariant internal constructor(val hlsStreamUrl: String?)

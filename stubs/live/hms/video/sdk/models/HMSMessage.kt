// Stand-in for the 100ms video SDK's chat message (live.hms.video.sdk.models.HMSMessage).
package live.hms.video.sdk.models

class HMSMessage internal constructor(
    val message: String,
    val type: String,
    val sender: HMSPeer?
) {
    override fun toString() = "HMSMessage(type=$type, message=$message)"
}

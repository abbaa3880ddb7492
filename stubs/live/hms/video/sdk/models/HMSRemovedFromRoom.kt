// Stand-in for the 100ms video SDK's removal notice (live.hms.video.sdk.models).
package live.hms.video.sdk.models

class HMSRemovedFromRoom internal constructor(
    val reason: String,
    val peerWhoRemoved: HMSPeer?,
    val roomWasEnded: Boolean
)

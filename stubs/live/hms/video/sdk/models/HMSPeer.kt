// Stand-in for the 100ms video SDK's peers (live.hms.video.sdk.models.HMSPeer, HMSLocalPeer): a
// member of the in-process room. Each member is one HMSLocalPeer to itself and one remote HMSPeer
// to the others; both read the same state, so a change is seen by all of them.
package live.hms.video.sdk.models

import live.hms.video.media.tracks.HMSAudioTrack
import live.hms.video.media.tracks.HMSLocalAudioTrack
import live.hms.video.media.tracks.HMSLocalVideoTrack
import live.hms.video.media.tracks.HMSRemoteAudioTrack
import live.hms.video.media.tracks.HMSRemoteVideoTrack
import live.hms.video.media.tracks.HMSVideoTrack
import live.hms.video.sdk.models.role.HMSRole

internal class PeerState(
    val peerID: String,
    var name: String,
    val customerUserID: String?,
    var role: HMSRole,
    var metadata: String,
    val joinedAt: Long
)

open class HMSPeer internal constructor(internal val state: PeerState, val isLocal: Boolean) {
    val peerID: String get() = state.peerID
    val name: String get() = state.name
    val customerUserID: String? get() = state.customerUserID
    val hmsRole: HMSRole get() = state.role
    val metadata: String get() = state.metadata
    val joinedAt: Long get() = state.joinedAt

    open val audioTrack: HMSAudioTrack? get() = null
    open val videoTrack: HMSVideoTrack? get() = null

    override fun toString() = "HMSPeer(name=$name, role=${hmsRole.name}, isLocal=$isLocal)"
}

class HMSLocalPeer internal constructor(state: PeerState) : HMSPeer(state, true) {
    override var audioTrack: HMSLocalAudioTrack? = null
        internal set
    override var videoTrack: HMSLocalVideoTrack? = null
        internal set

    /** How the other members see this peer. */
    internal val remote: HMSPeer by lazy { RemotePeer(this) }
}

internal class RemotePeer(private val local: HMSLocalPeer) : HMSPeer(local.state, false) {
    /**
     * The remote view copies the local tracks once, when remote is first read. A track set later
     * stays null here, unlike the SDK, where a remote peer's tracks follow what it publishes.
     */
    private val remoteAudio = local.audioTrack?.let { HMSRemoteAudioTrack(it) }
    private val remoteVideo = local.videoTrack?.let { HMSRemoteVideoTrack(it) }
    override val audioTrack: HMSAudioTrack? get() = remoteAudio
    override val videoTrack: HMSVideoTrack? get() = remoteVideo
}

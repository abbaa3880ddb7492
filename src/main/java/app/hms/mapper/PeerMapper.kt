package app.hms.mapper

import app.rtc.PeerEventType
import app.rtc.SDKPeer
import app.rtc.SDKRole
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.enums.HMSPeerUpdate
import live.hms.video.sdk.models.role.HMSRole

/**
 * Translates 100ms SDK peer models and update enums into the app's own SDKPeer, SDKRole and
 * PeerEventType.
 */
object PeerMapper {

    fun toParticipant(peer: HMSPeer): SDKPeer = SDKPeer(
        peerID           = peer.peerID,
        customerUserID           = peer.customerUserID,
        name             = peer.name,
        isLocal          = peer.isLocal,
        role             = toRole(peer.hmsRole),
        joinedAt         = peer.joinedAt,
        metadata     = peer.metadata,
    )

    /**
     * The role's name is used as the SDKRole id, so two roles with the same name map to equal ids.
     */
    fun toRole(role: HMSRole): SDKRole =
        SDKRole(name = role.name)

    /**
     * The when is exhaustive with no else branch, so a new HMSPeerUpdate constant makes this fail
     * to compile until it is mapped.
     */
    fun toPeerUpdate(update: HMSPeerUpdate): PeerEventType = when (update) {
        HMSPeerUpdate.PEER_JOINED
        -> PeerEventType.PEER_JOINED
        HMSPeerUpdate.PEER_LEFT
        -> PeerEventType.PEER_LEFT
        HMSPeerUpdate.BECAME_DOMINANT_SPEAKER
        -> PeerEventType.BECAME_DOMINANT_SPEAKER
        HMSPeerUpdate.NO_DOMINANT_SPEAKER
        -> PeerEventType.NO_DOMINANT_SPEAKER
        HMSPeerUpdate.ROLE_CHANGED
        -> PeerEventType.ROLE_CHANGED
        HMSPeerUpdate.NAME_CHANGED
        -> PeerEventType.NAME_CHANGED
        HMSPeerUpdate.METADATA_CHANGED
        -> PeerEventType.METADATA_CHANGED
        HMSPeerUpdate.NETWORK_QUALITY_UPDATED
        -> PeerEventType.NETWORK_QUALITY_UPDATED
    }
}

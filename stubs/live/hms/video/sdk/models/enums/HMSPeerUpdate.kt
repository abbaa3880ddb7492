// Stand-in for the 100ms video SDK's peer event kinds (live.hms.video.sdk.models.enums).
package live.hms.video.sdk.models.enums

enum class HMSPeerUpdate {
    PEER_JOINED, PEER_LEFT, BECAME_DOMINANT_SPEAKER, NO_DOMINANT_SPEAKER, ROLE_CHANGED,
    NAME_CHANGED, METADATA_CHANGED, NETWORK_QUALITY_UPDATED
}

package app.rtc

/**
 * Enum representing types of Peer Events
 */

enum class  PeerEventType {
    /**
     * Kinds of peer events carried by RTCPeerModel.
     */
    PEER_JOINED,
    PEER_LEFT,
    BECAME_DOMINANT_SPEAKER,
    NO_DOMINANT_SPEAKER,
    ROLE_CHANGED,
    NAME_CHANGED,
    METADATA_CHANGED,
    NETWORK_QUALITY_UPDATED
}

/*
 * Pairs a peer snapshot with the kind of event that concerns it.
 */
package app.rtc

data class RTCPeerModel(
    val type : PeerEventType,
    val peer : SDKPeer
)

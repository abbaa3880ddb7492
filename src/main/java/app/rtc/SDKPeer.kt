/*
 * Immutable snapshot of one peer; customerUserID is its only nullable field.
 */
package app.rtc

data class SDKPeer(
    val peerID : String,
    val customerUserID : String?,
    val name :String,
    val isLocal : Boolean,
    val role : SDKRole,
    val joinedAt : Long,
    val metadata :String
)

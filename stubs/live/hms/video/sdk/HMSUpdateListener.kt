// Stand-in for the 100ms video SDK's room listener (live.hms.video.sdk.HMSUpdateListener): the
// in-process room of HMSSDK calls it with the peers, tracks and messages of its members.
package live.hms.video.sdk

import live.hms.video.error.HMSException
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRemovedFromRoom
import live.hms.video.sdk.models.HMSRoleChangeRequest
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.sdk.models.enums.HMSPeerUpdate
import live.hms.video.sdk.models.enums.HMSRoomUpdate
import live.hms.video.sdk.models.enums.HMSTrackUpdate
import live.hms.video.sdk.models.trackchangerequest.HMSChangeTrackStateRequest
import live.hms.video.sessionstore.HmsSessionStore

interface HMSUpdateListener {
    fun onJoin(room: HMSRoom)
    fun onError(error: HMSException)
    fun onPeerUpdate(type: HMSPeerUpdate, peer: HMSPeer)
    fun onTrackUpdate(type: HMSTrackUpdate, track: HMSTrack, peer: HMSPeer)
    fun onMessageReceived(message: HMSMessage)
    fun onRoomUpdate(type: HMSRoomUpdate, hmsRoom: HMSRoom)
    fun onRoleChangeRequest(request: HMSRoleChangeRequest)
    fun onChangeTrackStateRequest(hmsChangeTrackStateRequest: HMSChangeTrackStateRequest)
    fun onPermissionsRequested(permissions: List<String?>) {}
    fun onReconnected() {}
    fun onReconnecting(error: HMSException) {}
    fun onRemovedFromRoom(hmsRemovedFromRoom: HMSRemovedFromRoom) {}
    fun onSessionStoreAvailable(store: HmsSessionStore) {}
}

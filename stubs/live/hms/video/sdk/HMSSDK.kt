// Stand-in for the 100ms video SDK's entry point (live.hms.video.sdk.HMSSDK), which no registry
// serves. It joins a room held in this process (InProcessRoom) instead of the 100ms service: the
// room hands every member's listener the peers, tracks, metadata and messages that the members
// themselves send. No audio or video flows and no HLS stream is rendered.
//
// The auth token is read as an (unsigned) JWT, the form the service's tokens have: its payload
// claims "room_id", "user_id" and "role" name the room, the peer's customer user id and its role.
package live.hms.video.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import live.hms.video.connection.stats.HMSStatsObserver
import live.hms.video.error.HMSException
import live.hms.video.media.settings.HMSTrackSettings
import live.hms.video.media.tracks.HMSLocalAudioTrack
import live.hms.video.media.tracks.HMSLocalVideoTrack
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.sdk.models.HMSConfig
import live.hms.video.sdk.models.HMSHLSConfig
import live.hms.video.sdk.models.HMSLocalPeer
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRemovedFromRoom
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.sdk.models.PeerState
import live.hms.video.sdk.models.enums.HMSPeerUpdate
import live.hms.video.sdk.models.enums.HMSTrackUpdate
import live.hms.video.sdk.models.role.HMSRole
import org.json.JSONObject
import java.util.UUID

class HMSSDK private constructor(private val trackSettings: HMSTrackSettings?) {

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var trackSettings: HMSTrackSettings? = null

        fun setTrackSettings(settings: HMSTrackSettings) = apply { trackSettings = settings }

        fun build() = HMSSDK(trackSettings)
    }

    private var room: InProcessRoom? = null
    private var joinedAs: InProcessRoom.Member? = null
    /** This peer's membership, until it leaves or the room is ended for it. */
    private val member: InProcessRoom.Member? get() = joinedAs?.takeIf { !it.removed }
    private var statsObserver: HMSStatsObserver? = null

    @get:JvmName("localPeerProperty")
    val localPeer: HMSLocalPeer? get() = member?.peer

    fun getLocalPeer(): HMSLocalPeer? = member?.peer

    @get:JvmName("rolesProperty")
    val roles: List<HMSRole> get() = getRoles()

    fun getRoles(): List<HMSRole> = room?.roles() ?: emptyList()

    /** The local peer first, then the others as remote peers. */
    fun getPeers(): List<HMSPeer> {
        val self = member ?: return emptyList()
        return listOf<HMSPeer>(self.peer) + (room?.others(self)?.map { it.peer.remote } ?: emptyList())
    }

    fun getRoom(): HMSRoom? = room?.view

    fun join(config: HMSConfig, updateListener: HMSUpdateListener) {
        val claims = readClaims(config.authtoken)
        if (claims == null) {
            post { updateListener.onError(error(4001, "InvalidTokenFormat", "The auth token is not a JWT with room_id and role claims", true)) }
            return
        }
        // Rooms are found by room_id within this process only, so peers joining from other devices
        // never meet, as they would through the service.
        val target = InProcessRoom.named(claims.optString("room_id"))
        val state = PeerState(
            peerID = UUID.randomUUID().toString(),
            name = config.userName,
            customerUserID = claims.optString("user_id").ifEmpty { null },
            role = target.role(claims.optString("role")),
            metadata = config.metadata,
            joinedAt = System.currentTimeMillis()
        )
        val peer = HMSLocalPeer(state)
        peer.audioTrack = HMSLocalAudioTrack("regular")
        trackSettings?.videoSettings?.let { peer.videoTrack = HMSLocalVideoTrack("regular", it) }
        val joined = target.join(peer, updateListener)
        if (joined == null) {
            post { updateListener.onError(error(4005, "RoomLocked", "The room has been ended and locked", true)) }
            return
        }
        room = target
        joinedAs = joined
    }

    /** Also clears what is left of a membership after the room was ended for this peer. */
    fun leave(listener: HMSActionResultListener? = null) {
        val self = joinedAs
        val current = room
        if (self == null || current == null) {
            listener?.let { post { it.onError(notJoined()) } }
            return
        }
        current.leave(self)
        joinedAs = null
        room = null
        statsObserver = null
        listener?.let { post { it.onSuccess() } }
    }

    /** Removes every other member, locks the room when asked, then leaves it. */
    fun endRoom(reason: String, lock: Boolean, listener: HMSActionResultListener) {
        val self = member
        val current = room
        if (self == null || current == null) {
            post { listener.onError(notJoined()) }
            return
        }
        current.end(self, reason, lock)
        leave(listener)
    }

    /**
     * With force false the SDK sends the peer a request through onRoleChangeRequest and changes
     * nothing until it is accepted; here force is ignored.
     */
    fun changeRoleOfPeer(
        forPeer: HMSPeer, toRole: HMSRole, force: Boolean, listener: HMSActionResultListener
    ) {
        val current = room
        val target = current?.memberOf(forPeer)
        if (member == null || target == null) {
            post { listener.onError(error(3008, "PeerNotFound", "No such peer in the room", false)) }
            return
        }
        // Every change is applied at once: the app asks for no peer's consent (force is always true).
        target.peer.state.role = current.role(toRole.name)
        current.notifyPeer(HMSPeerUpdate.ROLE_CHANGED, target)
        post { listener.onSuccess() }
    }

    fun changeMetadata(metadata: String, listener: HMSActionResultListener) {
        val self = member
        val current = room
        if (self == null || current == null) {
            post { listener.onError(notJoined()) }
            return
        }
        self.peer.state.metadata = metadata
        current.notifyPeer(HMSPeerUpdate.METADATA_CHANGED, self)
        post { listener.onSuccess() }
    }

    fun sendBroadcastMessage(message: String, type: String, listener: HMSMessageResultListener) =
        send(message, type, listener) { true }

    fun sendGroupMessage(
        message: String, type: String, roles: List<HMSRole>, listener: HMSMessageResultListener
    ) {
        val names = roles.map { it.name }
        send(message, type, listener) { it.peer.hmsRole.name in names }
    }

    fun sendDirectMessage(message: String, type: String, peer: HMSPeer, listener: HMSMessageResultListener) =
        send(message, type, listener) { it.peer.state === peer.state }

    private fun send(
        message: String,
        type: String,
        listener: HMSMessageResultListener,
        to: (InProcessRoom.Member) -> Boolean
    ) {
        val self = member
        val current = room
        if (self == null || current == null) {
            post { listener.onError(notJoined(), HMSMessage(message, type, null)) }
            return
        }
        current.deliver(self, HMSMessage(message, type, self.peer.remote), to)
        post { listener.onSuccess(HMSMessage(message, type, self.peer)) }
    }

    /** Fails: an HLS stream needs the service's renderer, which this machine does not have. */
    fun startHLSStreaming(config: HMSHLSConfig, listener: HMSActionResultListener) {
        post { listener.onError(error(6002, "HLSNotAvailable", "No HLS renderer runs on this machine", false)) }
    }

    /** Fails as startHLSStreaming does: no stream was ever started. */
    fun stopHLSStreaming(config: HMSHLSConfig?, listener: HMSActionResultListener) {
        post { listener.onError(error(6002, "HLSNotAvailable", "No HLS stream is running", false)) }
    }

    /** Kept until removed or left; no media flows, so the observer gets no stats. */
    fun addRtcStatsObserver(observer: HMSStatsObserver) {
        statsObserver = observer
    }

    fun removeRtcStatsObserver() {
        statsObserver = null
    }

    private fun notJoined() = error(2000, "NotJoined", "Not joined to a room", false)

    private fun error(code: Int, name: String, description: String, terminal: Boolean) =
        HMSException(code, name, description, description, terminal)

    private fun readClaims(token: String): JSONObject? {
        val parts = token.split('.')
        if (parts.size < 2) return null
        return try {
            val payload = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
            JSONObject(payload).takeIf { it.optString("room_id").isNotEmpty() && it.optString("role").isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }

    internal companion object {
        private val main = Handler(Looper.getMainLooper())

        /** Listeners are called on the main thread, after the call that caused them returns. */
        fun post(action: () -> Unit) {
            main.post(action)
        }
    }
}

/**
 * A room held in this process: its members, its roles and its session store. Each member sees
 * itself as its HMSLocalPeer and the others as their remote peers.
 */
internal class InProcessRoom private constructor(val id: String) {

    class Member(val peer: HMSLocalPeer, val listener: HMSUpdateListener) {
        /** Set when the room is ended for this member. */
        @Volatile
        var removed = false
    }

    val view = HMSRoom(id, id)
    private val store = live.hms.video.sessionstore.HmsSessionStore()
    private val members = ArrayList<Member>()
    private val roles = LinkedHashMap<String, HMSRole>()
    private var locked = false

    init {
        // The roles that the app asks a room for by name.
        listOf("tutor", "student", "studentwebrtc", "studenthandraise").forEach { role(it) }
    }

    @Synchronized
    fun role(name: String): HMSRole = roles.getOrPut(name) { HMSRole(name) }

    @Synchronized
    fun roles(): List<HMSRole> = roles.values.toList()

    @Synchronized
    fun others(self: Member): List<Member> = members.filter { it !== self }

    @Synchronized
    fun memberOf(peer: HMSPeer): Member? = members.firstOrNull { it.peer.state === peer.state }

    @Synchronized
    fun join(peer: HMSLocalPeer, listener: HMSUpdateListener): Member? {
        if (locked) return null
        val joined = Member(peer, listener)
        val existing = members.toList()
        members.add(joined)
        listOfNotNull<HMSTrack>(peer.audioTrack, peer.videoTrack).forEach { track ->
            track.state.onMuteChanged = { notifyMute(joined, it) }
        }
        HMSSDK.post {
            listener.onJoin(view)
            listener.onSessionStoreAvailable(store)
            listener.onPeerUpdate(HMSPeerUpdate.PEER_JOINED, peer)
            tracksOf(peer).forEach { listener.onTrackUpdate(HMSTrackUpdate.TRACK_ADDED, it, peer) }
            existing.forEach { other ->
                val remote = other.peer.remote
                listener.onPeerUpdate(HMSPeerUpdate.PEER_JOINED, remote)
                tracksOf(remote).forEach { listener.onTrackUpdate(HMSTrackUpdate.TRACK_ADDED, it, remote) }
            }
            val remote = peer.remote
            existing.forEach { other ->
                other.listener.onPeerUpdate(HMSPeerUpdate.PEER_JOINED, remote)
                tracksOf(remote).forEach { other.listener.onTrackUpdate(HMSTrackUpdate.TRACK_ADDED, it, remote) }
            }
        }
        return joined
    }

    @Synchronized
    fun leave(self: Member) {
        if (!members.remove(self)) return
        val remote = self.peer.remote
        val rest = members.toList()
        HMSSDK.post {
            rest.forEach { other ->
                tracksOf(remote).forEach { other.listener.onTrackUpdate(HMSTrackUpdate.TRACK_REMOVED, it, remote) }
                other.listener.onPeerUpdate(HMSPeerUpdate.PEER_LEFT, remote)
            }
        }
        // An emptied room is dropped from the map, so a later join with the same room_id gets a
        // new room with a new session store and only the four starting roles. A locked room stays
        // in the map and refuses every join until the process ends, unlike a lock kept by the
        // service.
        if (members.isEmpty() && !locked) synchronized(rooms) { rooms.remove(id) }
    }

    @Synchronized
    fun end(self: Member, reason: String, lock: Boolean) {
        locked = lock
        val removed = others(self)
        members.removeAll(removed)
        removed.forEach { it.removed = true }
        val notice = HMSRemovedFromRoom(reason, self.peer.remote, true)
        HMSSDK.post { removed.forEach { it.listener.onRemovedFromRoom(notice) } }
    }

    @Synchronized
    fun notifyPeer(type: HMSPeerUpdate, changed: Member) {
        val all = members.toList()
        HMSSDK.post {
            all.forEach { it.listener.onPeerUpdate(type, if (it === changed) changed.peer else changed.peer.remote) }
        }
    }

    @Synchronized
    fun deliver(from: Member, message: HMSMessage, to: (Member) -> Boolean) {
        val receivers = others(from).filter(to)
        HMSSDK.post { receivers.forEach { it.listener.onMessageReceived(message) } }
    }

    @Synchronized
    private fun notifyMute(owner: Member, track: HMSTrack) {
        val type = if (track.isMute) HMSTrackUpdate.TRACK_MUTED else HMSTrackUpdate.TRACK_UNMUTED
        val all = members.toList()
        HMSSDK.post {
            all.forEach { viewer ->
                if (viewer === owner) {
                    viewer.listener.onTrackUpdate(type, track, owner.peer)
                } else {
                    val remote = owner.peer.remote
                    tracksOf(remote).firstOrNull { it.state === track.state }
                        ?.let { viewer.listener.onTrackUpdate(type, it, remote) }
                }
            }
        }
    }

    private fun tracksOf(peer: HMSPeer): List<HMSTrack> = listOfNotNull(peer.audioTrack, peer.videoTrack)

    companion object {
        private val rooms = HashMap<String, InProcessRoom>()

        fun named(id: String): InProcessRoom = synchronized(rooms) { rooms.getOrPut(id) { InProcessRoom(id) } }
    }
}

/*
 * Drives a live class session through the HMS video SDK and reports back through one RtcCallback.
 * applyConfig joins with this object as the update listener, so every later SDK event reaches one
 * of the on* overrides, which maps it into callback calls. Classroom state changes (camera, mic,
 * chat, hand raise, pins, blocked users) are turned into MessageActionModel JSON and broadcast to
 * the room through dispatchMessage. Role changes for hand raise flows, HLS start and stop,
 * session-store flags and player statistics each run through an SDK call whose listener feeds the
 * result back into the callback. The session store, HLS config and player collector are set only
 * by their own entry points, and the methods that read them do nothing or pass null until then.
 */
package app.rtc

import android.content.Context
import android.util.Log

import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.hms.HMSMetaData
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.data.model.hms.HmsStudentMetaData
import co.valmera.app.data.model.hms.PinnedChatData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageAction
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageActionData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageActionModel
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCBandwidth
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCConfig
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCFrameInfo
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCPlayerStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCServiceUser
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCVideoInfo
import co.valmera.app.ui.antmedia.ui.session.rtc.models.parseMessageAction
import co.valmera.app.ui.antmedia.ui.session.rtc.models.toJson

import app.dialog2.LiveExoPlayer
import app.liveclass.demo.HandRaiseState
import app.hms.mapper.PeerMapper

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import app.constants.AppLogger

import java.util.ArrayList
import java.util.Date

import live.chat2.LiveSessionChatManager

import live.hms.stats.PlayerEventsCollector
import live.hms.stats.PlayerStatsListener
import live.hms.stats.model.InitConfig
import live.hms.stats.model.PlayerStatsModel
import live.hms.video.error.HMSException
import live.hms.video.media.settings.HMSAudioTrackSettings
import live.hms.video.media.settings.HMSTrackSettings
import live.hms.video.media.settings.HMSVideoTrackSettings
import live.hms.video.media.tracks.HMSAudioTrack
import live.hms.video.media.tracks.HMSRemoteAudioTrack
import live.hms.video.media.tracks.HMSRemoteVideoTrack
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.media.tracks.HMSVideoTrack
import live.hms.video.sdk.HMSActionResultListener
import live.hms.video.sdk.HMSMessageResultListener
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.HMSUpdateListener
import live.hms.video.sdk.models.HMSConfig
import live.hms.video.sdk.models.HMSHLSConfig
import live.hms.video.sdk.models.HMSHLSMeetingURLVariant
import live.hms.video.sdk.models.HMSHlsRecordingConfig
import live.hms.video.sdk.models.HMSLocalPeer
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRemovedFromRoom
import live.hms.video.sdk.models.HMSRoleChangeRequest
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.sdk.models.enums.HMSPeerUpdate
import live.hms.video.sdk.models.enums.HMSRoomUpdate
import live.hms.video.sdk.models.enums.HMSTrackUpdate
import live.hms.video.sdk.models.role.HMSRole
import live.hms.video.sdk.models.trackchangerequest.HMSChangeTrackStateRequest
import live.hms.video.sessionstore.HmsSessionStore

/**
 * Implements the app-wide RtcManager contract on top of HMSSDK and also serves as the SDK's
 * HMSUpdateListener. Callers call an RtcManager method, and the SDK later calls back into the
 * overrides below.
 */
class HMSManager(
    context: Context, val rtcManagerModel: RtcManagerModel, val rtcManagerCallback: RtcCallback
) : RtcManager, HMSUpdateListener {
    /**
     * Message routes that dispatchMessage chooses between. Every call inside this class passes
     * BROADCAST_MESSAGE.
     */
    enum class MessageMethod {
        BROADCAST_MESSAGE, DIRECT_MESSAGE, GROUP_MESSAGE
    }


    /**
     * Last audio track published by a remote peer whose role is named "tutor", captured when the
     * track is added on a non-tutor device.
     */
    private var tutorAudioTrack: HMSAudioTrack? = null
    /**
     * Assigned only by attachListener. toggleMute checks isInitialized before touching it, because
     * attachListener returns early without assigning it when hmsSdk is null.
     */
    private lateinit var playerEventsCollector: PlayerEventsCollector
    /**
     * Most recent peer passed to onPeerUpdate, overwritten on every peer event.
     */
    private var lastPeer: HMSPeer? = null
    /**
     * Null until onSessionStoreAvailable runs. Until then sendEvent skips all work and
     * updateDualVideosFlag writes nothing.
     */
    private var sessionStore: HmsSessionStore? = null
    /**
     * Built by setStatus and later passed to stopHLSStreaming in stopHlsStreamingNow, so a stop
     * that runs before any setStatus passes null.
     */
    private var hlsConfig: HMSHLSConfig? = null

    /**
     * Local peer's camera track, stored when the tutor's own regular track is added so it can be
     * wrapped in a VideoTrackSink.
     */
    private var localVideoTrack: HMSVideoTrack? = null

    var joinState = 0

    val maxRetryCount = 3

    /**
     * Built once at construction. buildTrackSettings reads rtcManagerModel, which is already set
     * because constructor properties are initialized before this initializer runs.
     */
    var hmsSdk: HMSSDK? = HMSSDK.Builder(context)
        .setTrackSettings(buildTrackSettings())
        .build()
        private set

    companion object {
        private const val TAG = "LiveSessionActivity HMSManager"
    }

    /**
     * Mutes or unmutes the local peer's video track when isVideo is true, and its audio track
     * otherwise. The call does nothing when there is no SDK, no local peer or no such track.
     */
    override fun updateMediaState(isVideo: Boolean, isMuted: Boolean) {
        if (isVideo) {
            hmsSdk?.getLocalPeer()?.videoTrack?.setMute(isMuted)
        } else {
            hmsSdk?.getLocalPeer()?.audioTrack?.setMute(isMuted)
        }
    }

    /**
     * Returns the metadata of the first peer whose role name does NOT equal the given role,
     * ignoring case, and an empty string when no such peer or metadata exists. For example, with
     * peers in roles "tutor" and "student" and role "TUTOR", the student's metadata is returned.
     */
    override fun lookupValue(role: String): String {
        return hmsSdk?.getPeers()
            ?.filter {
                !it.hmsRole.name.equals(
                    role, true
                )
            }
            ?.getOrNull(0)?.metadata
            .orEmpty()
    }

    /**
     * Parses the local peer's metadata JSON into HmsStudentMetaData. Returns null when there is no
     * local peer or metadata, and a malformed string makes Gson throw.
     */
    override fun getStudentMetaData(): HmsStudentMetaData? {
        val metaData = hmsSdk?.getLocalPeer()?.metadata
        return if (metaData != null) {
            GsonBuilder().create().fromJson(metaData, HmsStudentMetaData::class.java)
        } else null
    }

    /**
     * When isShown is true, broadcasts a CamUpdated action that carries the isVideo flag.
     * Otherwise nothing is sent.
     */
    override fun setLocalState(isVideo: Boolean, isShown: Boolean) {
        if (isShown) dispatchMessage(
            MessageMethod.BROADCAST_MESSAGE, MessageActionModel(
                action = MessageAction.CamUpdated,
                data = MessageActionData.CamUpdated(isVideo)
            ).toJson(), "NewMessage"
        )
    }

    /**
     * Moves the participant's peer into the role named "studenthandraise". The peer is looked up
     * again by customer user id so the live SDK peer object is used. The function callback fires
     * only on success with true. Nothing is called when the role, the id or the live peer is
     * missing.
     */
    fun changeToHandRaiseRole(
        participants: RoomParticipants, function: (Boolean) -> Unit
    ) {
        val role = hmsSdk?.getRoles()?.firstOrNull { it.name == "studenthandraise" }
        val hmsPeer = participants.hmsPeer
        val peerId = hmsPeer?.customerUserID
        if (peerId != null && role != null) {

            val peer = findPeerByCustomerId(peerId)
            if (peer != null) hmsSdk?.changeRoleOfPeer(peer,
                role,
                true,
                object : HMSActionResultListener {
                    override fun onError(error: HMSException) {
                        AppLogger.d(TAG, error.message)

                    }

                    override fun onSuccess() {
                        AppLogger.d(TAG, "Successfully changed roles")
                        function(true)
                    }
                })
        }
    }

    /**
     * Ends the room for everyone with a fixed farewell reason. On success the callback goes to
     * IdleState. On failure it first reports StartedState and then falls back to leaving the room
     * alone, whose own listener reports the final state.
     */
    fun endRoom() {
        hmsSdk?.endRoom(
            "Tutor ended session! Thanks for coming!",
            true,
            object : HMSActionResultListener {
                override fun onError(error: HMSException) {
                    AppLogger.e(TAG, "endHMSRoom: Error: $error")
                    rtcManagerCallback.dispatchAction(RtcCallbackState.StartedState)
                    leaveRoom()
                }

                override fun onSuccess() {
                    AppLogger.i(TAG, "endHMSRoom: Success")
                    rtcManagerCallback.dispatchAction(RtcCallbackState.IdleState)
                }
            })
    }


    /**
     * Tutors get audio with hardware echo cancellation taken from the model and video with
     * auto-resize turned off. Everyone else gets only an audio setting with hardware echo
     * cancellation forced off, and no explicit video settings.
     */
    private fun buildTrackSettings(): HMSTrackSettings {
        return if (rtcManagerModel.isTutor) HMSTrackSettings.Builder().audio(
            HMSAudioTrackSettings.Builder()
                .setUseHardwareAcousticEchoCanceler(rtcManagerModel.allowHwEchoCancellation)
                .build()
        ).video(
            HMSVideoTrackSettings.Builder()
                // disable auto resize for tutor
                .disableAutoResize(true)
                .build()
        ).build()
        else HMSTrackSettings.Builder().audio(
            HMSAudioTrackSettings.Builder().setUseHardwareAcousticEchoCanceler(false)
                .build()
        ).build()
    }


    /**
     * Returns the first peer whose customerUserID equals userId, or null when there is no match or
     * no SDK.
     */
    private fun findPeerByCustomerId(userId: String): HMSPeer? {
        return hmsSdk?.getPeers()?.firstOrNull {
            it.customerUserID == userId
        }
    }

    /**
     * Same lookup as findPeerByCustomerId, but skips peers whose role is "beam" (ignoring case).
     */
    private fun findNonBeamPeerById(userId: String): HMSPeer? {
        AppLogger.d(TAG, "getPeerById looking for: $userId")
        return hmsSdk?.getPeers()?.filter {
            it.customerUserID == userId && !it.hmsRole.name.equals(
                "beam", true
            )
        }?.firstOrNull()
    }


    /**
     * Copies every field of the SDK exception into an RtcErrorModel tagged with the SDK type and
     * the given error category, so that the callback's showDialog can show or log it.
     */
    private fun createErrorModel(
        error: HMSException, rtcErrorType: RtcErrorType
    ) = RtcErrorModel(
        typeOfSdk = rtcManagerModel.typeOfSDK,
        errorName = error.name,
        errorDescription = error.description,
        errorCode = error.code,
        errorMessage = error.message,
        localizedMessage = error.localizedMessage,
        isTerminal = error.isTerminal,
        rtcErrorType = rtcErrorType,
        toAnalyticsProperties = error.toAnalyticsProperties()
    )


    /**
     * Returns all SDK roles whose name matches exactly (case-sensitive). The list is empty when
     * there is no SDK or no match, and callers take firstOrNull from it.
     */
    private fun getRolesByName(role: String): List<HMSRole> {
        return hmsSdk?.getRoles()
            ?.filter {
                it.name == role
            } ?: arrayListOf()
    }

    /**
     * Leaves the room without ending it for others. Success reports StoppedState. Failure shows an
     * HMS_ERR_END_ROOM dialog and reports ReconnectingState.
     */
    private fun leaveRoom() {
        hmsSdk?.leave(
            object : HMSActionResultListener {

                override fun onError(error: HMSException) {
                    AppLogger.e(TAG, "leaveHMSRoom: error ${error.message}")
                    rtcManagerCallback.showDialog(
                        createErrorModel(
                            error, RtcErrorType.HMS_ERR_END_ROOM
                        )
                    )
                    rtcManagerCallback.dispatchAction(RtcCallbackState.ReconnectingState)
                }

                override fun onSuccess() {
                    AppLogger.i(TAG, "leaveHMSRoom: Success")
                    rtcManagerCallback.dispatchAction(RtcCallbackState.StoppedState)
                }
            })
    }

    /**
     * Sends track events to the callback in different ways on tutor and student devices. On the
     * student path, removeParticipant carries screen-share video state and addParticipant carries
     * the tutor's camera state, with isAdded telling whether the track appeared or went away.
     */
    private fun handleTrackUpdate(
        type: HMSTrackUpdate, track: HMSTrack, peer: HMSPeer
    ) {
        AppLogger.d(TAG, "onTrackUpdate: Track_Added for MAin $type and $track and $peer")

        // Tutor path, which handles only its own camera being added and other peers' mute changes.
        if (rtcManagerModel.isTutor) {
            AppLogger.d(TAG, "onTrackUpdate: Track_Added ${rtcManagerModel.isTutor}")
            // Finds the chat-side participant whose hmsUniqueID equals the peer's customer id, so
            // mute changes can be shown on the participant list. The result is null when the peer
            // is not listed.
            val participants = LiveSessionChatManager.getInstance().getRoomParticipants().find {
                peer.customerUserID == it.hmsUniqueID
            }
            when (type) {
                HMSTrackUpdate.TRACK_ADDED -> {
                    AppLogger.d(TAG, "onTrackUpdate: Track_Added for Tutor")

                    // Only the tutor's own camera counts here. Screen tracks and remote peers'
                    // tracks are ignored on the tutor device.
                    if (peer is HMSLocalPeer && track.source == "regular") {
                        // Takes the video track from the peer, not the track argument. If the peer
                        // has no video track, the state is sent with a null wrappedTrack.
                        localVideoTrack = peer.videoTrack
                        rtcManagerCallback.addParticipant(
                            TrackUpdateState(
                                isAdded = true,
                                isRequireSink = true,
                                wrappedTrack = localVideoTrack?.let { VideoTrackSink(it) }
                            )
                        )
                    }
                }

                // Sets muted to true for TRACK_MUTED and to false for TRACK_UNMUTED, then
                // republishes the participant. Nothing happens when no participant matched.
                HMSTrackUpdate.TRACK_MUTED, HMSTrackUpdate.TRACK_UNMUTED -> {
                    participants?.muted = type == HMSTrackUpdate.TRACK_MUTED

                    participants?.let { rtcManagerCallback.showParticipants(it) }
                }

                else -> {

                }
            }
        } else {
            // Student path, which reacts only to TRACK_ADDED and TRACK_REMOVED.
            if (type == HMSTrackUpdate.TRACK_ADDED) {
                AppLogger.d(
                    TAG,
                    "onTrackUpdate: TRACK_ADDED: peer: ${peer.name}; role: ${peer.hmsRole.name}; isLocal: ${peer.isLocal}; video: ${peer.videoTrack}; audio: ${peer.audioTrack}"
                )
                // Posted for every added track of any source or peer, before the source-specific
                // handling below.
                rtcManagerCallback.postStudentTrackAddedState(
                    TrackUpdateState(
                        isAdded = true, isRequireSink = false
                    )
                )
                AppLogger.d(TAG, "onTrackUpdate: TRACK_ADDED: SUCCESS")

                // A screen-source track is sent on only when it is video. Screen audio is logged
                // and dropped.
                if (track.source == "screen") {
                    val condition_v = track is HMSVideoTrack
                    val condition_a = track is HMSAudioTrack
                    val condition_rv = track is HMSRemoteVideoTrack
                    val condition_ra = track is HMSRemoteAudioTrack
                    AppLogger.d(
                        TAG,
                        "onTrackUpdate: TRACK_ADDED: SCREEN: condition check:v: $condition_v; a: $condition_a; rv: $condition_rv; ra: $condition_ra; "
                    )

                    // Screen video is sent through removeParticipant with isAdded true and a sink,
                    // which is the route the callback uses for screen share.
                    if (condition_v) {
                        rtcManagerCallback.removeParticipant(
                            TrackUpdateState(
                                isAdded = true,
                                isRequireSink = false,
                                wrappedTrack = VideoTrackSink(track as HMSVideoTrack)

                            )
                        )
                        Log.i(
                            "LiveSessionActivity HMSManager",
                            "onTrackUpdate: adding screen track: 1"
                        )
                    }
                } else {
                    // For non-screen tracks, only peers in the exact role "tutor" are handled:
                    // their video goes to addParticipant with a sink.
                    if (peer.hmsRole.name == "tutor" && track is HMSVideoTrack) {
                        AppLogger.d(TAG, "onTrackUpdate: TRACK_ADDED: ${track.source}")
                        rtcManagerCallback.addParticipant(
                            TrackUpdateState(
                                isAdded = true, isRequireSink = false,
                                wrappedTrack = VideoTrackSink(track)
                            )
                        )
                    }
                    // The tutor's audio is always remembered. It is passed to showMessage only
                    // when it is a remote track, wrapped for the callback.
                    if (peer.hmsRole.name == "tutor" && track is HMSAudioTrack) {
                        tutorAudioTrack = track
                        if (track is HMSRemoteAudioTrack) {
                            rtcManagerCallback.showMessage(
                                RemoteAudioTrackWrapper(
                                    (track)

                                )
                            )

                        }
                    }
                }

            } else if (type == HMSTrackUpdate.TRACK_REMOVED) {
                AppLogger.d("HMSManager", "onTrackUpdate: TRACK_REMOVED; source: ${track.source}")

                // Removals are told apart by source: "screen" video clears the screen-share view
                // and "regular" tutor video clears the tutor camera view. Any other source is
                // ignored.
                when (track.source) {
                    "screen" -> {
                        if (track is HMSVideoTrack) {
                            AppLogger.d("HMSManager", "onTrackUpdate: TRACK_REMOVED; Screen source: $track")
                            rtcManagerCallback.removeParticipant(
                                TrackUpdateState(
                                    isAdded = false,
                                    isRequireSink = false,
                                )
                            )
                        }
                    }

                    "regular" -> {
                        if (peer.hmsRole.name == "tutor" && track is HMSVideoTrack) {
                            AppLogger.d("HMSManager", "onTrackUpdate: TRACK_REMOVED; source: $track")
                            rtcManagerCallback.addParticipant(
                                TrackUpdateState(
                                    isAdded = false,
                                    isRequireSink = false
                                )
                            )
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Broadcasts every classroom flag in one pass, so joining clients get the full state. All
     * steps share isBroadcast, so when it is false no message is sent at all.
     */
    private fun applyMetadataValues(
        values: HMSMetaDataValues,
        isPresent: Boolean,
        isBroadcast: Boolean,
    ) {
        muteParticipant(values.pin?.m.orEmpty(), isBroadcast)
        // When isPresent is true, the private-chat flag is forced to true whatever values.pc
        // holds. For example, isPresent=false with pc=false broadcasts PrivateChatUpdated(false),
        // while isPresent=true broadcasts true.
        setVideoEnabled(if (isPresent) true else values.pc, isBroadcast)
        updateParticipantList(values.blocked ?: arrayListOf(), isBroadcast)
        setAudioEnabled(values.mic, isBroadcast)
        setLocalState(values.cam, isBroadcast)
        setHandRaised(values.chat, isBroadcast)
        setRemoteState(values.hr, isBroadcast)
    }

    /**
     * Turns down a hand raise: the rejection is broadcast and the peer is sent back to a plain
     * student role. isTutorRole picks "studentwebrtc" over "student". The callback runs only when
     * a role change is actually attempted.
     */
    private fun rejectHandRaise(
        participant: RoomParticipants,
        isTutorRole: Boolean,
        userBaseModel: UserBaseModel,
        callback: (isSuccess: Boolean) -> Unit
    ) {
        // Clears the accepted flag locally before any SDK work, so the participant model shows no
        // acceptance even if the later steps find no peer or role.
        participant.handRaiseStatusAccepted = null
        AppLogger.d(TAG, "Rejecting hand raise for ${participant.name}")
        val newRole =
            if (isTutorRole)
                "studentwebrtc"
            else
                "student"

        // Fills the caller's userBaseModel with the live peer's id and name so handleEntry can
        // find the same peer. The id becomes 0 and the name null when no live peer matches.
        participant.hmsPeer?.let { participantPeer ->
            val hmsPeer = participantPeer.customerUserID?.let { findPeerByCustomerId(it) }
            userBaseModel.id= hmsPeer?.customerUserID?.toInt() ?:0
            userBaseModel.name = hmsPeer?.name

            hmsPeer?.let { peer ->
                val role = hmsSdk?.getRoles()?.firstOrNull { it.name == newRole }
                // The HR_REQ_REJ broadcast goes out only when the target role exists in the room.
                role?.let {
                    handleEntry(
                        false, HandRaiseState.HR_REQ_REJ,userBaseModel
                    )

                    // The role is changed only for peers that are still in "studenthandraise".
                    // Peers in any other role get the broadcast but no role change and no
                    // callback.
                    if (peer.hmsRole.name == "studenthandraise") // Don't change role if already student
                        hmsSdk?.changeRoleOfPeer(peer,
                            role,
                            true,
                            object : HMSActionResultListener {
                                override fun onError(error: HMSException) {
                                    callback(false)
                                }

                                override fun onSuccess() {
                                    callback(true)
                                }
                            })
                }
            }
        }
    }

    private fun sendDirectMessage(message: String, type: String) {
    }

    /**
     * Sends to every peer in roles named "tutor". If the SDK reports a failure, the message is
     * re-sent as a broadcast with type "NewMessage", whatever type was passed in.
     */
    private fun sendGroupMessage(message: String, type: String) {
        hmsSdk?.sendGroupMessage(message,
            type,
            getRolesByName("tutor"),
            object : HMSMessageResultListener {
                override fun onSuccess(hmsMessage: HMSMessage) {
                    AppLogger.i(TAG, "sendGroupMessage: Success: msg: ${hmsMessage.message}")
                }


                override fun onError(
                    error: HMSException, hmsMessage: HMSMessage
                ) {
                    AppLogger.e(
                        TAG,
                        "sendGroupMessage: Error: msg: ${hmsMessage.message}; ErrorMsg: ${error.message}"
                    )
                    sendBroadcastMessage(
                        message, "NewMessage"
                    )
                }
            })
    }

    /**
     * Sends to the whole room. Failures are only logged and are not reported to the callback.
     */
    private fun sendBroadcastMessage(message: String, type: String) {
        hmsSdk?.sendBroadcastMessage(message,
            type,
            object : HMSMessageResultListener {
                override fun onSuccess(hmsMessage: HMSMessage) {
                    AppLogger.i(TAG, "sendBroadcastMessage: Success: msg: ${hmsMessage.message}")
                }


                override fun onError(
                    error: HMSException, hmsMessage: HMSMessage
                ) {
                    AppLogger.e(
                        TAG,
                        "sendBroadcastMessage: Error: msg: ${hmsMessage.message}; ErrorMsg: ${error.message}"
                    )
                }

            })
    }

    /**
     * When isShown is true, broadcasts HandraiseUpdated carrying isHandRaised.
     */
    override fun setRemoteState(isHandRaised: Boolean, isShown: Boolean) {
        if (isShown) {
            val messageActionModel = MessageActionModel(
                MessageAction.HandraiseUpdated, MessageActionData.HandraiseUpdated(isHandRaised)
            )
            dispatchMessage(
                MessageMethod.BROADCAST_MESSAGE,
                messageActionModel.toJson(),
                "NewMessage"
            )
        }
    }

    /**
     * Starts the shutdown chain: stop HLS, then end the room, and possibly leave it (see endRoom).
     */
    override fun release() {
        stopHlsStreamingNow()
    }

    /**
     * endRoom runs whether stopping HLS succeeds or fails, so a failed HLS stop never blocks
     * ending the room.
     */
    private fun stopHlsStreamingNow() {
        hmsSdk?.stopHLSStreaming(hlsConfig, object : HMSActionResultListener {
            override fun onError(error: HMSException) {
                AppLogger.e(TAG, "stopHLSStreaming: Error: $error")
                endRoom()
            }

            override fun onSuccess() {
                AppLogger.i(TAG, "stopHLSStreaming: Success")
                endRoom()
            }
        })
    }

    /**
     * Writes flagValue under the session-store key "dualVideos" only when isDualVideo is true. It
     * does nothing while sessionStore is still null.
     */
    fun updateDualVideosFlag(isDualVideo: Boolean, flagValue: Any?) {
        if (isDualVideo) {
            AppLogger.d(TAG, "Entered if check inside updateIsDualVideosFlagInSessionStore")
            sessionStore?.set(
                flagValue,
                "dualVideos",
                DualVideoFlagListener(
                    flagValue, this@HMSManager, isDualVideo
                )
            )
        }
    }

    /**
     * Serializes the whole HMSMetaData with Gson and sets it as the local peer's metadata. The
     * result goes to MetaDataListener with the original object and this manager.
     */
    override fun applyMetaData(hmsMetaData: HMSMetaData) {
        hmsSdk?.changeMetadata(Gson().toJson(hmsMetaData),
            MetaDataListener(
                hmsMetaData, this@HMSManager
            )
        )
    }

    /**
     * When isShown is true, broadcasts a PrivateChatUpdated action carrying isVideo.
     */
    override fun setVideoEnabled(isVideo: Boolean, isShown: Boolean) {
        if (isShown) dispatchMessage(
            MessageMethod.BROADCAST_MESSAGE,
            MessageActionModel(
                MessageAction.PrivateChatUpdated, MessageActionData.PrivateChatUpdated(isVideo)
            ).toJson(), "NewMessage"
        )
    }

    /**
     * When isShown is true, broadcasts a MicUpdated action carrying isAudio.
     */
    override fun setAudioEnabled(isAudio: Boolean, isShown: Boolean) {
        if (isShown) dispatchMessage(
            MessageMethod.BROADCAST_MESSAGE,
            MessageActionModel(
                MessageAction.MicUpdated, MessageActionData.MicUpdated(isAudio)
            ).toJson(), "NewMessage"
        )
    }

    /**
     * Returns true only when the local camera is facing BACK. It returns false when there is no
     * SDK, local peer, video track or settings.
     */
    override fun isConnected(): Boolean {
        val localPeer = hmsSdk?.getLocalPeer()
        val videoTrack = localPeer?.videoTrack
        val settings = videoTrack?.settings
        return settings?.cameraFacing?.name == HMSVideoTrackSettings.CameraFacing.BACK.name
    }


    /**
     * Only acts once the session store exists. An eventName of exactly "0" ends the session, and
     * in every case payload is then offered to updateDualVideosFlag, which only writes when
     * isLocal is true.
     */
    override fun sendEvent(isLocal: Boolean, eventName: String?, payload: Any?) {
        if (sessionStore != null) {
            if (eventName == "0") {
                rtcManagerCallback.endSession()
            }
            updateDualVideosFlag(
                isLocal, payload
            )
        }
    }


    /**
     * Registers a new StatsObserver that carries the isRecording flag. toggleMute removes the
     * observer again.
     */
    override fun setRecording(isRecording: Boolean) {
        hmsSdk?.addRtcStatsObserver(StatsObserver(isRecording, this))
    }


    /**
     * Changes the matching peer to the first role named roleType, with onComplete handed to
     * StudentRoleListener. When either the peer or the role is missing, no call is made and
     * onComplete is not used.
     */
    override fun fetchToken(roleType: String, peerUserId: String, onComplete: () -> Unit) {
        val peer = findPeerByCustomerId(peerUserId)
        val role = getRolesByName(roleType).firstOrNull()
        if (role != null && peer != null) {
            hmsSdk?.changeRoleOfPeer(peer,
                role,
                true,
                StudentRoleListener(
                    onComplete
                )
            )
        }
    }

    /**
     * Passes straight to applyMetadataValues.
     */
    override fun updateMetaDataValues(
        hmsMetaDataValues: HMSMetaDataValues, isPresent: Boolean, isBroadcast: Boolean
    ) {
        applyMetadataValues(hmsMetaDataValues, isPresent, isBroadcast)
    }

    /**
     * Moves the participant into the hand raise role through changeToHandRaiseRole. isWebRtc is
     * not used on this path.
     */
    override fun removeParticipant(
        participant: RoomParticipants, isWebRtc: Boolean, onRoleChangeResult: (Boolean) -> Unit
    ) {
        changeToHandRaiseRole(participant, onRoleChangeResult)
    }

    /**
     * When isShown is true, broadcasts ChatUpdated carrying isChatEnabled.
     */
    override fun setHandRaised(isChatEnabled: Boolean, isShown: Boolean) {
        if (isShown) dispatchMessage(
            MessageMethod.BROADCAST_MESSAGE,
            MessageActionModel(
                MessageAction.ChatUpdated, MessageActionData.ChatUpdated(isChatEnabled)
            ).toJson(), "NewMessage"
        )
    }

    /**
     * When isShown is true, broadcasts a PinMsgUpdated action with the message and the moment of
     * pinning.
     */
    override fun muteParticipant(pinnedMessage: String, isShown: Boolean) {
        if (isShown) {
            // Milliseconds since the epoch, sent as a decimal string so receivers can order pins.
            val pinnedAt = Date().time.toString()
            dispatchMessage(
                MessageMethod.BROADCAST_MESSAGE,
                MessageActionModel(
                    MessageAction.PinMsgUpdated,
                    MessageActionData.PinMsgUpdated(PinnedChatData(pinnedMessage, pinnedAt))
                ).toJson(), "NewMessage"
            )
        }
    }

    /**
     * When isShown is true, broadcasts UserBlocked with the full list of blocked user ids. An
     * empty list is still sent.
     */
    override fun updateParticipantList(usersList: ArrayList<String>, isShown: Boolean) {
        if (isShown) dispatchMessage(
            MessageMethod.BROADCAST_MESSAGE,
            MessageActionModel(
                MessageAction.UserBlocked, MessageActionData.UserBlocked(usersList)
            ).toJson(), "NewMessage"
        )
    }

    /**
     * Rejects the participant's hand raise through rejectHandRaise, with isWebRtc choosing the
     * target student role.
     */
    override fun addParticipant(
        participant: RoomParticipants,
        isWebRtc: Boolean,
        userBaseModel: UserBaseModel,
        onRoleChangeResult: (Boolean) -> Unit
    ) {
        rejectHandRaise(participant, isWebRtc, userBaseModel, onRoleChangeResult)
    }

    /**
     * Track state change requests from other peers are only logged and never applied.
     */
    override fun onChangeTrackStateRequest(hmsChangeTrackStateRequest: HMSChangeTrackStateRequest) {
        AppLogger.d(TAG, "onChangeTrackStateRequest: ")
    }

    /**
     * Every general SDK error is shown as an HMS_STANDARD_ERR dialog, terminal or not.
     */
    override fun onError(error: HMSException) {
        rtcManagerCallback.showDialog(createErrorModel(error, RtcErrorType.HMS_STANDARD_ERR))
    }

    /**
     * After a successful join, the room id is passed to the callback's showToast.
     */
    override fun onJoin(room: HMSRoom) {
        rtcManagerCallback.showToast(room.roomId)
    }

    /**
     * Turns an incoming room message into a typed action and passes it to the callback's
     * handleEvent. The sender's role is added to chat messages on the way.
     */
    override fun onMessageReceived(message: HMSMessage) {
        val messageAction = parseMessageAction(message.message)


        // Ignore screenshare updates sent by the popout peer
        if (messageAction.action == MessageAction.ScreenshareUpdated && message.sender?.hmsRole?.name == "popout") return


        // For new chat messages, the sender's role comes from the non-beam peer whose customer id
        // matches the chat user id. It stays null when no such peer is in the room.
        if (messageAction.action == MessageAction.NewChat) {
            messageAction.userRole =
                findNonBeamPeerById(messageAction.getNewChat()?.chatMessage?.user?.userId ?: "")?.hmsRole?.name
            AppLogger.d(TAG, "onMessageReceived: userRole: ${messageAction.userRole}")
        }
        rtcManagerCallback.handleEvent(
            RtcMessageModel(
                messageAction

            )
        )

        AppLogger.d(TAG, "onMessageReceived: message: ${message.message}")

        AppLogger.d(TAG, "onMessageReceived: messageAction: $messageAction")
    }

    /**
     * Records the peer, then maps the SDK update type and peer into app models through PeerMapper
     * for the callback's showRoleDialog.
     */
    override fun onPeerUpdate(type: HMSPeerUpdate, peer: HMSPeer) {
        lastPeer = peer
        rtcManagerCallback.showRoleDialog(
            RTCPeerModel(
                type = PeerMapper.toPeerUpdate(type), peer = PeerMapper.toParticipant(
                    peer
                )
            )
        )
    }

    override fun onPermissionsRequested(permissions: List<String?>) {
        super.onPermissionsRequested(permissions)
    }

    /**
     * Calls the default listener behavior first, then tells the callback the connection is back.
     */
    override fun onReconnected() {
        super.onReconnected()
        rtcManagerCallback.onReconnected()
    }

    /**
     * Every reconnect attempt raises an HMS_ERR_EVENT_RECONN dialog with the SDK's error details.
     */
    override fun onReconnecting(error: HMSException) {
        super.onReconnecting(error)
        AppLogger.e(TAG, "onReconnecting: error: ${error.description}")
        rtcManagerCallback.showDialog(createErrorModel(error, RtcErrorType.HMS_ERR_EVENT_RECONN))
    }

    /**
     * Whatever the reason or whoever removed this peer, the screen is closed. The removal details
     * are only logged.
     */
    override fun onRemovedFromRoom(hmsRemovedFromRoom: HMSRemovedFromRoom) {
        super.onRemovedFromRoom(hmsRemovedFromRoom)
        AppLogger.d(
            TAG,
            "${hmsRemovedFromRoom.reason} ${hmsRemovedFromRoom.peerWhoRemoved} ${hmsRemovedFromRoom.roomWasEnded}"
        )
        rtcManagerCallback.finishScreen()
    }

    /**
     * Role change requests are only logged here, so any accepting is left to the SDK or the
     * callback.
     */
    override fun onRoleChangeRequest(request: HMSRoleChangeRequest) {
        AppLogger.d(TAG, "onRoleChangeRequest: ")
    }

    /**
     * Only HLS streaming state changes are acted on. The first variant's stream URL, which may be
     * null, is passed to the callback's showError.
     */
    override fun onRoomUpdate(type: HMSRoomUpdate, hmsRoom: HMSRoom) {
        AppLogger.d(TAG, "onRoomUpdate: roomName: ${hmsRoom.name}, type: $type")
        if (type == HMSRoomUpdate.HLS_STREAMING_STATE_UPDATED) {
            val url = hmsSdk?.getRoom()?.hlsStreamingState?.variants?.getOrNull(0)?.hlsStreamUrl
            AppLogger.d(TAG, "onRoomUpdate: url: $url")
            rtcManagerCallback.showError(url)
        }
    }

    /**
     * From this point sendEvent and updateDualVideosFlag can write to the store, and refreshUi
     * lets the UI re-read any state that depends on it.
     */
    override fun onSessionStoreAvailable(store: HmsSessionStore) {
        super.onSessionStoreAvailable(store)
        sessionStore = store
        rtcManagerCallback.refreshUi()
    }

    /**
     * Every track event goes through handleTrackUpdate.
     */
    override fun onTrackUpdate(type: HMSTrackUpdate, track: HMSTrack, peer: HMSPeer) {
        handleTrackUpdate(type, track, peer)
    }

    /**
     * Flips the local camera. A success reports DisconnectedState and a failure shows an
     * HMS_ERR_SWITCH_CAMERA dialog. isConnected and isScreenSharing read the facing that results.
     */
    override fun startSession() {
        hmsSdk?.getLocalPeer()?.videoTrack?.switchCamera(object : HMSActionResultListener {
            override fun onError(error: HMSException) {
                AppLogger.e(TAG, "switch Camera error: ${error.message}")
                rtcManagerCallback.showDialog(
                    createErrorModel(
                        error, RtcErrorType.HMS_ERR_SWITCH_CAMERA
                    )
                )
            }

            override fun onSuccess() {
                AppLogger.e(TAG, "switch Camera successFull")

                rtcManagerCallback.dispatchAction(RtcCallbackState.DisconnectedState)
            }
        })
    }

    /**
     * Ends the room directly, without stopping HLS first as release does.
     */
    override fun stopSession() {
        endRoom()
    }


    /**
     * Logs the payload and sends it by the chosen route. Every action JSON built in this class
     * arrives here with type "NewMessage".
     */
    override fun dispatchMessage(
        methodType: MessageMethod, message: String, type: String
    ) {
        AppLogger.i(
            TAG,
            "sendMessage: methodType: ${methodType.name},  message: $message, type: $type"
        )
        when (methodType) {
            MessageMethod.BROADCAST_MESSAGE -> sendBroadcastMessage(message, type)
            MessageMethod.DIRECT_MESSAGE -> sendDirectMessage(message, type)
            MessageMethod.GROUP_MESSAGE -> sendGroupMessage(message, type)
        }
    }

    /**
     * For each peer whose metadata handraiseStatus is "HR_REQ_ACC_WITHDRAW" or "HR_ACC", changes
     * that peer to the first role named roleType, with the result going to PeerRoleListener. It
     * returns at once when no such role exists.
     */
    override fun setActiveSpeaker(roleType: String) {
        AppLogger.d(TAG, "resetHandRaiseOnReconnection")
        AppLogger.d(TAG, "onJoin: existing session")
        val peerRole = getRolesByName(roleType).firstOrNull() ?: return
        hmsSdk?.getPeers()?.forEach { peer ->
            AppLogger.d(TAG, "onJoin: checking for ${peer.name}")
            // Each peer's metadata is parsed with Gson, so the status is read from the JSON each
            // peer last set.
            val value =
                Gson().fromJson(peer.metadata, HmsStudentMetaData::class.java)?.handraiseStatus
            AppLogger.d(
                TAG,
                "onJoin: metaData for ${peer.name} is $value"
            )
            if (value in listOf(
                    "HR_REQ_ACC_WITHDRAW", "HR_ACC"
                )
            ) {
                AppLogger.d(TAG, "onJoin: inside = changing role")
                hmsSdk?.changeRoleOfPeer(peer,
                    peerRole,
                    true,
                    PeerRoleListener(
                        peer
                    )
                )
            }

        }
    }

    /**
     * Stops both kinds of stats: the RTC stats observer added by setRecording, and the player
     * stats listener if attachListener ever created one.
     */
    override fun toggleMute() {
        hmsSdk?.removeRtcStatsObserver()
        if (::playerEventsCollector.isInitialized) {
            playerEventsCollector.removeStatsListener()
        }
    }

    /**
     * Joins the room. Only tutors send metadata in the join config, and null user name or token
     * values become empty strings. Passing this as updateListener is what routes every later SDK
     * event into the on* overrides.
     */
    override fun applyConfig(rtcConfig: RTCConfig) {
        val config = if (rtcManagerModel.isTutor) HMSConfig(
            userName = rtcConfig.userName ?: "",
            authtoken = rtcConfig.authToken ?: "",
            metadata = rtcConfig.metadata ?: ""
        )
        else HMSConfig(
            userName = rtcConfig.userName ?: "", authtoken = rtcConfig.authToken ?: ""
        )
        hmsSdk?.join(
            config = config, updateListener = this
        )


    }

    /**
     * Builds a HandraiseAction carrying the given state and a sender profile, then broadcasts it
     * for the five request, withdraw and reject states. Any other state is only logged.
     */
    override fun handleEntry(isOnHold: Boolean, hrStatus: HandRaiseState, userBaseModel: UserBaseModel) {
        AppLogger.d(TAG, "handRaiseRequest: $hrStatus")
        // Finds the live peer by the numeric user id turned into a string. When no peer matches,
        // the role and peer id in the profile stay null.
        val peer = findPeerByCustomerId(userBaseModel.id.toString())
        val name = userBaseModel.name
        val roleName = peer?.hmsRole?.name
        val type = userBaseModel.type
        val peerID = peer?.peerID
        val idString = userBaseModel.id.toString()
        val imageUrl = userBaseModel.imageUrl

        // platform is fixed to "Android" and requested is always true for messages built here.
        val rtcServiceUser = RTCServiceUser(
            name = name.orEmpty(),
            userRole = roleName,
            platform = "Android",
            userType = type,
            peerId = peerID,
            userId = idString,
            imageUrl = imageUrl,
            requested = true
        )

        val messageActionModelString = MessageActionModel(
            MessageAction.HandraiseAction,
            MessageActionData.HandraiseAction(hrStatus),
            rtcServiceUser
        ).toJson()
        AppLogger.d(TAG, messageActionModelString)


        when (hrStatus) {
            HandRaiseState.HR_REQ,
            HandRaiseState.HR_REQ_WITHDRAW,
            HandRaiseState.HR_REQ_ACC_WITHDRAW,
            HandRaiseState.HR_REQ_REJ,
            HandRaiseState.HR_REQ_ACC_REJ -> {
                dispatchMessage(
                    MessageMethod.BROADCAST_MESSAGE,
                    messageActionModelString,
                    "NewMessage"
                )
            }

            else -> {

            }
        }
    }

    /**
     * Returns true only when the local camera is facing FRONT. It returns false when any link in
     * the chain is missing.
     */
    override fun isScreenSharing(): Boolean {
        return hmsSdk?.getLocalPeer()?.videoTrack?.settings?.cameraFacing?.name == HMSVideoTrackSettings.CameraFacing.FRONT.name
    }

    /**
     * Hooks HMS player statistics onto the app's ExoPlayer and turns each update into
     * RTCPlayerStats for the callback. It returns without creating a collector when hmsSdk is
     * null.
     */
    override fun attachListener(exoPlayer: LiveExoPlayer) {
        val initConfig = InitConfig(2000)
        playerEventsCollector = PlayerEventsCollector(hmsSdk ?: return, initConfig)
        playerEventsCollector.setExoPlayer(exoPlayer.getExoPlayer())

        // SDK player errors are only logged. Every stats update is copied field by field into the
        // app's own stats models.
        playerEventsCollector.addStatsListener(object : PlayerStatsListener {
            override fun onError(error: HMSException) {
                AppLogger.d(TAG, "onError: ${error.message}")
            }

            override fun onEventUpdate(playerStatsModel: PlayerStatsModel) {
                AppLogger.d(TAG, "onEventUpdate: $playerStatsModel")
                rtcManagerCallback.updatePlayerStats(
                    RTCPlayerStats(
                        bandwidth = RTCBandwidth(
                            playerStatsModel.bandwidth.bandWidthEstimate,
                            playerStatsModel.bandwidth.totalBytesLoaded
                        ),
                        videoInfo = RTCVideoInfo(
                            playerStatsModel.videoInfo.videoHeight,
                            playerStatsModel.videoInfo.videoWidth,
                            playerStatsModel.videoInfo.averageBitrate,
                            playerStatsModel.videoInfo.frameRate
                        ),
                        frameInfo = RTCFrameInfo(
                            playerStatsModel.frameInfo.droppedFrameCount,
                            playerStatsModel.frameInfo.totalFrameCount
                        ),
                        bufferedDuration = playerStatsModel.bufferedDuration,
                        distanceFromLive = playerStatsModel.distanceFromLive
                    )
                )
            }
        })
    }

    /**
     * Leaves the room with no result listener, so nothing is reported back to the callback.
     */
    override fun disconnect() {
        hmsSdk?.leave()
    }

    /**
     * Starts HLS streaming of the given meeting URL as a single variant. isRecording turns
     * recording on, and isBroadcast sets singleFilePerLayer.
     */
    override fun setStatus(isRecording: Boolean, isBroadcast: Boolean, sHMSMeetingURL: String) {

        val hlsRecordingConfig = HMSHlsRecordingConfig(
            enabled = isRecording, singleFilePerLayer = isBroadcast
        )
        // Stored on the field so that a later release passes the same config to stopHLSStreaming.
        hlsConfig = HMSHLSConfig(
            listOf(HMSHLSMeetingURLVariant(sHMSMeetingURL)), hlsRecordingConfig = hlsRecordingConfig
        )
        hmsSdk?.startHLSStreaming(hlsConfig!!, object : HMSActionResultListener {
            override fun onError(error: HMSException) {
                AppLogger.e(TAG, "onJoin: startHLSStreaming; error: ${error.message}")
            }

            // Only a successful HLS start reports ConnectedState. A failure is only logged, so the
            // callback's state stays where it was.
            override fun onSuccess() {
                AppLogger.d(TAG, "onJoin: startHLSStreaming onSuccess: ")
                rtcManagerCallback.dispatchAction(RtcCallbackState.ConnectedState)
                AppLogger.d(TAG, "onSuccess: roomId: ${hmsSdk?.getRoom()?.roomId}")
            }
        })

    }


}

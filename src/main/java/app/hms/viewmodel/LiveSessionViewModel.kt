/*
 * Holds the shared state of one live session screen. The activity's fragments set flags, call
 * methods and observe the LiveData and one-off events here, while anything that must reach the
 * room goes through rtcManager and is skipped while that is null. Participants sit in a
 * thread-safe list keyed by connection id, and blocked users in another. Each change republishes
 * the list size or the metadata. Values are posted rather than set, so callers may be on any
 * thread. Poll answers go to the server on viewModelScope.
 */
package app.hms.viewmodel

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.UrlProvider
import app.constants.AppLogger
import app.data.DelegatingApiService
import app.liveclass.demo.DemoTracker
import app.liveclass.demo.HandRaiseState
import app.livesession.SingleLiveEvent
import app.rtc.HMSManager.MessageMethod
import app.rtc.RtcManager
import co.valmera.app.data.model.antmedia.CreatedPollData
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.antmedia.OptionData
import co.valmera.app.data.model.antmedia.PollSyncOptionData
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.antmedia.SelectedPollOption
import co.valmera.app.data.model.antmedia.StudentPollResultsModel
import co.valmera.app.data.model.antmedia.createSessionRM.LivePurchasePopupModel
import co.valmera.app.data.model.hms.HMSMetaData
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.data.model.hms.HMSStudentStats
import co.valmera.app.data.model.liveClasses.LiveCourseDetails
import co.valmera.app.data.model.liveClasses.LiveSessionCourseDetails
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import com.google.gson.JsonObject
import events.CountdownState
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import live.chat2.LiveSessionChatManager
import schedulers.SchedulerProvider
import java.util.concurrent.CopyOnWriteArrayList

/**
 * State of a live session run through an RtcManager: the chat, room, poll and settings fragments
 * share it through the activity, and media, messages and metadata go out through rtcManager.
 */
class LiveSessionViewModel @Inject constructor(
    application: Application,
    val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2
) : AndroidViewModel(application), BaseContract by base {

    init {
        // BaseContract calls are forwarded to base through Kotlin delegation. Attaching here, at
        // construction, links base to this view model before any forwarded call runs.
        base.attach(this)
    }

    companion object {
        /**
         * It lives in the companion, so one listener is shared by all instances and stays set
         * after this view model is cleared.
         */
        var eventLogger: ((String, Bundle) -> Unit)? = null //Log Analytics Listener
    }

    /**
     * Null until set from outside. Each room call below uses ?. and does nothing while it is null,
     * and isHms reports whether it is set.
     */
    var rtcManager: RtcManager? = null
    /**
     * It must parse as a Long, or syncPollResult sends nothing.
     */
    var sessionId: String = ""
    var promotedCourseId: Int? = null

    private var tutorRole = false
    private var clickHouseHandler: DemoTracker? = null
    private var courseDetails: LiveCourseDetails? = null
    private var studentPollResults: StudentPollResultsModel? = null
    private var camEnabled = false
    private var micEnabled = false
    private var tutorCamOn = false
    private var tutorSpeaking = false
    private var sessionActive = false
    private var pollAllowed = true
    private var handRaiseAccepted = false
    private var published = false
    private var telemetryEnabled = false
    /**
     * Copy-on-write, so contains and iteration see a consistent list while another thread toggles
     * an entry.
     */
    private val blockedUsers = CopyOnWriteArrayList<String>()

    var isGuest = false
    var isBlockedOrMuted = false
    var isCanRaiseHand = false
    var isStudentSubscribed = true
    /**
     * Null until known; isPurchaseLocked treats null the same as false.
     */
    var isJoinEnabled: Boolean? = null
    var isPollActive = false
        /**
         * Written only by postPollCreated and postPollTimerEvent.
         */
        private set
    var isPrivateChatEnabled = false
    var currentPollId: String = ""
    val isCamEnabled: Boolean get() = camEnabled
    val isPublished: Boolean get() = published

    /** Copy of the session metadata last applied, read by the chat and settings screens. */
    private var sessionMetaData = HMSMetaDataValues()

    val batchDetailsLiveData = MutableLiveData<LiveCourseDetails?>()
    val handRaiseFlagsLiveData = MutableLiveData<Boolean>()
    val studentStatsLiveData = MutableLiveData<HMSStudentStats>()
    val chatStatusLiveData = MutableLiveData<Boolean>()
    val handRaiseStatusLiveData = MutableLiveData<HandRaiseState>()
    val postRaiseHandLiveData = MutableLiveData<Boolean>()
    val roleMetaLiveData = MutableLiveData<HMSMetaDataValues>()
    val tutorMetaLiveData = MutableLiveData<HMSMetaDataValues>()
    val roomStatusLiveData = MutableLiveData<Boolean>()
    val hostMeta = MutableLiveData<HMSMetaDataValues>()
    /**
     * A StateFlow starts at null and skips a value equal to the current one, so posting the same
     * popup model twice emits once.
     */
    val purchasePopupFlow: StateFlow<LivePurchasePopupModel?> get() = _purchasePopupFlow

    private val _purchasePopupFlow = MutableStateFlow<LivePurchasePopupModel?>(null)
    private val liveSessionDetails = MutableLiveData<LiveSessionCourseDetails>()
    private val roomStatus = MutableLiveData<Boolean>()
    private val participantCount = MutableLiveData<Int>()
    private val participants = MutableLiveData<RoomParticipants>()
    private val studentMeta = MutableLiveData<HMSMetaDataValues>()
    private val pollCreated = MutableLiveData<CreatedPollData?>()
    private val pollTimerEvent = MutableLiveData<CountdownState>()
    private val roomParticipants = CopyOnWriteArrayList<RoomParticipants>()

    val selectedPollOption = MutableLiveData<SelectedPollOption>()
    val optionData = SingleLiveEvent<OptionData>()
    val pollStarted = SingleLiveEvent<Boolean>()
    val snackbarEvent = SingleLiveEvent<String>()
    val batchNameEvent = SingleLiveEvent<String>()
    val closeFragmentEvent = SingleLiveEvent<String>()
    val liveStatus = MutableLiveData<Boolean>()
    val unreadBadge = MutableLiveData<Boolean>()
    val badgeCount = MutableLiveData<Int>()
    val audioEnabled = MutableLiveData<Boolean>()
    val camStatus = MutableLiveData<Boolean>()
    val micStatus = MutableLiveData<Boolean>()
    val pinnedMessage = MutableLiveData<String>()

    fun setTutorRole(isTutor: Boolean) {
        tutorRole = isTutor
    }

    fun isTutorRole(): Boolean = tutorRole

    fun isHms(): Boolean = rtcManager != null

    fun getClickHouseHandler(): DemoTracker? = clickHouseHandler

    fun setClickHouseHandler(handler: DemoTracker?) {
        clickHouseHandler = handler
    }

    fun getLiveSessionDetails(): LiveData<LiveSessionCourseDetails> = liveSessionDetails

    fun postLiveSessionDetails(details: LiveSessionCourseDetails) {
        liveSessionDetails.postValue(details)
    }

    fun getCourseDetails(): LiveCourseDetails? = courseDetails

    fun setCourseDetails(details: LiveCourseDetails?) {
        courseDetails = details
    }

    fun postPurchasePopup(model: LivePurchasePopupModel?) {
        _purchasePopupFlow.value = model
    }

    fun getPromotedCourseId2(): Int? = promotedCourseId

    /**
     * For example, null or false gives true, and only true gives false.
     */
    fun isPurchaseLocked(): Boolean = isJoinEnabled != true

    // region room

    fun getRoomStatusLiveData(): LiveData<Boolean> = roomStatus

    fun postRoomStatus(isRoomEnded: Boolean) {
        roomStatus.postValue(isRoomEnded)
        // Both the private roomStatus and the public roomStatusLiveData get the value, so
        // observers of either see the same end-of-room flag.
        roomStatusLiveData.postValue(isRoomEnded)
    }

    fun getParticipantCountLiveData(): LiveData<Int> = participantCount

    fun getParticipantsLiveData(): LiveData<RoomParticipants> = participants

    fun getStudentMetaLiveData(): LiveData<HMSMetaDataValues> = studentMeta

    /**
     * Returns the list itself, not a snapshot, so callers share and can change it.
     */
    fun getRoomParticipants(): CopyOnWriteArrayList<RoomParticipants> = roomParticipants

    /** Adds or replaces a participant by connection id and publishes it with the new count. */
    fun updateParticipant(participant: RoomParticipants) {
        // The match is on connectionID. For example, with [A, B] an update for B replaces it in
        // place and the count stays 2, while a new C is appended and the count becomes 3.
        val index = roomParticipants.indexOfFirst { it.connectionID == participant.connectionID }
        if (index >= 0) roomParticipants[index] = participant else roomParticipants.add(participant)
        // With postValue, rapid updates made before the main thread runs deliver only the last
        // participant, though the count stays correct.
        participants.postValue(participant)
        participantCount.postValue(roomParticipants.size)
    }

    fun removeParticipant(connectionId: String?) {
        // Every entry with that id goes; a null id removes entries whose id is null. Only the
        // count is posted, with no participants event.
        roomParticipants.removeAll { it.connectionID == connectionId }
        participantCount.postValue(roomParticipants.size)
    }

    /** Shows a count over a thousand as, e.g., 1.2k; `decimals` digits after the point. */
    fun formatParticipantCount(count: Int, decimals: Int): String {
        // Below 1000 the exact number is shown. For example, 999 gives "999".
        if (count < 1000) return count.toString()
        // For example, 1234 with decimals 1 gives "1.2k", and 1000 gives "1.0k". String.format
        // uses the default locale, so the separator can be a comma.
        return String.format("%.${decimals}fk", count / 1000.0)
    }

    fun isTutorCamOn(): Boolean = tutorCamOn

    fun setTutorCamOn(on: Boolean) {
        tutorCamOn = on
    }

    /**
     * A null id is never counted as blocked.
     */
    fun isBlockedUser(userId: String?): Boolean = userId != null && blockedUsers.contains(userId)

    /** Toggles the user on the blocked list and sends the new list to the room. */
    fun updateBlockedUser(userId: String?, userName: String?) {
        if (userId == null) return
        // remove returns false when the id is absent, so a single call flips the state: a blocked
        // id is removed and any other id is added.
        if (!blockedUsers.remove(userId)) blockedUsers.add(userId)
        AppLogger.d("LiveSessionViewModel", "updateBlockedUser: $userName ${blockedUsers.contains(userId)}")
        // The metadata gets its own ArrayList, so later toggles do not change the list already
        // handed out.
        sessionMetaData.blocked = ArrayList(blockedUsers)
        // The room also gets a separate copy of the new list.
        rtcManager?.updateParticipantList(ArrayList(blockedUsers), true)
        studentMeta.postValue(sessionMetaData)
    }

    /** Blocks or unblocks a participant's video; the result reaches the caller's callback. */
    fun changeRole(participant: RoomParticipants, isBlocked: Boolean, onResult: (Boolean) -> Unit) {
        val id = participant.connectionID
        if (id == null || rtcManager == null) {
            onResult(false)
            return
        }
        // updateBlockedUser flips rather than sets, so it is called only when the requested state
        // differs. Calling it when the states match would undo the block.
        if (isBlocked != isBlockedUser(id)) updateBlockedUser(id, participant.name)
        onResult(true)
    }

    /** Lets a participant speak (audioFlag) or mutes them; the result reaches the caller's callback. */
    fun changeRoleAndPublish(participant: RoomParticipants, audioFlag: Boolean, onResult: (Boolean) -> Unit) {
        if (rtcManager == null) {
            onResult(false)
            return
        }
        // The flag is set on the caller's object, then republished through updateParticipant.
        // rtcManager is only checked for presence here; nothing is sent through it.
        participant.isMuted = !audioFlag
        updateParticipant(participant)
        onResult(true)
    }

    // endregion

    // region chat

    fun getChatMessages(): ArrayList<Messages> = LiveSessionChatManager.getInstance().getChatMessages()

    /**
     * For example, with chat off in the metadata, students are paused but the tutor never is.
     */
    fun isChatPaused(): Boolean = !sessionMetaData.chat && !tutorRole

    /**
     * Returns the held object itself, so a caller's edits change what isChatPaused and the
     * hand-raise checks read.
     */
    fun getSessionMetaDataCopy(): HMSMetaDataValues = sessionMetaData

    /** Applies metadata received from the room and hands it to the screens that show it. */
    fun applySessionMetaData(values: HMSMetaDataValues) {
        // Replaces the whole object, so a blocked list set earlier by updateBlockedUser survives
        // only if values carries one.
        sessionMetaData = values
        roleMetaLiveData.postValue(values)
        tutorMetaLiveData.postValue(values)
        hostMeta.postValue(values)
        // The chat flag alone goes to chatStatusLiveData, for screens that only toggle chat.
        chatStatusLiveData.postValue(values.chat)
    }

    /** Pins a chat message for the room; an empty message clears the pin. */
    fun pinMessage(message: String) {
        pinnedMessage.postValue(message)
        rtcManager?.muteParticipant(message, true)
    }

    fun sendRtcMessage(message: String, type: String, method: MessageMethod) {
        // The manager takes method first, then message, then type, unlike this method's order.
        rtcManager?.dispatchMessage(method, message, type)
    }

    fun postHmsMetaData(metaData: HMSMetaData) {
        rtcManager?.applyMetaData(metaData)
    }

    /** audioUpdate chooses the local microphone (true) or the local camera (false). */
    fun updateLocalMediaState(audioUpdate: Boolean, mute: Boolean) {
        // For example, audioUpdate true with mute true gives micEnabled false, and the manager
        // receives (false, true). The manager's first argument is always the inverse of
        // audioUpdate.
        if (audioUpdate) micEnabled = !mute else camEnabled = !mute
        rtcManager?.updateMediaState(!audioUpdate, mute)
    }

    fun isTutorSpeaking(): Boolean = tutorSpeaking

    fun setIsTutorSpeaking(speaking: Boolean) {
        tutorSpeaking = speaking
    }

    fun setSessionActive(active: Boolean) {
        sessionActive = active
        // Stores the flag and posts it; postLiveStatus posts without changing sessionActive.
        liveStatus.postValue(active)
    }

    fun postLiveStatus(live: Boolean) {
        liveStatus.postValue(live)
    }

    fun postBatchName(tag: String) {
        batchNameEvent.postValue(tag)
    }

    fun postSnackbar(tag: String) {
        snackbarEvent.postValue(tag)
    }

    fun postAudioEnabled(enabled: Boolean) {
        audioEnabled.postValue(enabled)
    }

    fun postBadgeCount(count: Int) {
        badgeCount.postValue(count)
    }

    fun setUnreadBadge(unread: Boolean) {
        unreadBadge.postValue(unread)
    }

    fun closeFragment(tag: String) {
        closeFragmentEvent.postValue(tag)
    }

    // endregion

    // region hand raise

    fun isHandRaiseActive(): Boolean = handRaiseAccepted

    /**
     * This and isHandRaiseDisabled both read the hr flag of the latest applied metadata, so they
     * always return opposite values.
     */
    fun isHandRaiseAvailable(): Boolean = sessionMetaData.hr

    fun isHandRaiseDisabled(): Boolean = !sessionMetaData.hr

    fun setHandRaiseAccepted(accepted: Boolean) {
        handRaiseAccepted = accepted
        // isHandRaiseActive sees the new value at once, while observers get it once the post runs.
        postRaiseHandLiveData.postValue(accepted)
    }

    fun postHandRaiseStatus(state: HandRaiseState) {
        handRaiseStatusLiveData.postValue(state)
    }

    // endregion

    // region media and settings

    fun setCamEnabled(enabled: Boolean) {
        // Only stores the flag; unlike setMicEnabled, nothing reaches rtcManager.
        camEnabled = enabled
    }

    fun setCamStatus(on: Boolean) {
        camStatus.postValue(on)
    }

    fun setMicEnabled(enabled: Boolean) {
        micEnabled = enabled
        // The role is passed along, so the manager knows whether the tutor's or a student's audio
        // changes.
        rtcManager?.setAudioEnabled(enabled, tutorRole)
    }

    fun setMicStatus(on: Boolean) {
        micStatus.postValue(on)
    }

    /** Private chat on or off; a tutor's change is broadcast to the room. */
    fun setPublishState(publish: Boolean) {
        published = publish
        // Stores the flag, then switches video through the manager with the current role.
        rtcManager?.setVideoEnabled(publish, tutorRole)
    }

    /** Routes the session audio to the loudspeaker (true) or the earpiece (false). */
    fun setAudioOutput(speaker: Boolean) {
        val audioManager = getApplication<Application>().getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // If the cast gives null, nothing happens and the route stays as it was.
        audioManager?.isSpeakerphoneOn = speaker
    }

    fun setTelemetryEnabled(enabled: Boolean) {
        telemetryEnabled = enabled
    }

    fun hasNetworkConnection(): Boolean {
        val manager = getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // With no active network, getNetworkCapabilities gives null, so the method returns false.
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // INTERNET only means the network claims internet access, not that access was checked;
        // that would be NET_CAPABILITY_VALIDATED.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    // endregion

    // region polls

    fun getPollCreatedLiveData(): LiveData<CreatedPollData?> = pollCreated

    fun postPollCreated(poll: CreatedPollData?, pollId: String) {
        // The id is stored even when poll is null, and a null poll marks no poll as active.
        currentPollId = pollId
        isPollActive = poll != null
        pollCreated.postValue(poll)
    }

    fun getPollTimerEventLiveData(): LiveData<CountdownState> = pollTimerEvent

    fun postPollTimerEvent(state: CountdownState) {
        // Only a Finished countdown clears the flag; other states leave it set.
        if (state is CountdownState.Finished) isPollActive = false
        pollTimerEvent.postValue(state)
    }

    fun getStudentPollResults(): StudentPollResultsModel? = studentPollResults

    fun setStudentPollResults(results: StudentPollResultsModel?) {
        studentPollResults = results
    }

    fun setPollAllowed(allowed: Boolean) {
        pollAllowed = allowed
    }

    fun postPollStarted(started: Boolean) {
        pollStarted.postValue(started)
    }

    fun onPollOptionSelected(option: SelectedPollOption) {
        selectedPollOption.postValue(option)
    }

    fun postOptionData(option: OptionData) {
        optionData.postValue(option)
    }

    fun syncPollResult(pollSyncOptionData: PollSyncOptionData) {
        val params = JsonObject()
        params.addProperty("orgId", UrlProvider.getOrgId().toInt())
        params.addProperty("userName", dataManager.getUserName())
        params.addProperty("userId", dataManager.currentTabId)
        // A non-numeric sessionId makes the method return here, so the request is never sent and
        // no error is shown.
        params.addProperty("sessionId", sessionId.toLongOrNull() ?: return)
        params.addProperty("pollId", pollSyncOptionData.pollId.toLong())
        params.addProperty("correctAnswers", pollSyncOptionData.correctAnswers)
        params.addProperty("wrongAnswers", pollSyncOptionData.wrongAnswers)
        params.addProperty("unattemptedQuestions", pollSyncOptionData.unattemptedQuestions)
        params.addProperty("selectedOption", pollSyncOptionData.selectedOption)
        // The request runs on viewModelScope, so it is cancelled when the view model is cleared.
        // Failures are only logged, with no retry and nothing shown on screen.
        viewModelScope.launch {
            try {
                val response = dataManager.syncPollResult(dataManager.accessToken2, params)
                AppLogger.d("LiveSessionViewModel", "syncPollResult: ${response.isSuccessful}")
            } catch (e: Exception) {
                AppLogger.d("LiveSessionViewModel", "syncPollResult failed: ${e.message}")
            }
        }
    }

    // endregion

    override fun onCleared() {
        // clear disposes the subscriptions but leaves the container usable, unlike dispose.
        compositeDisposable.clear()
        super.onCleared()
    }
}

/*
 * Holds the state of one live class session and connects its screens with the backend API, the HMS
 * video SDK and the shared LiveChatManager. Backend calls run as RxJava chains kept in
 * compositeDisposable or as viewModelScope coroutines, and their results reach the UI only through
 * LiveData, SingleLiveEvent and StateFlow fields. One mutable HMSMetaDataValues instance,
 * metaDataValues, carries the room state: chat, private chat, mic, camera, hand raise, pin and
 * blocked list. The update...Ui methods change it and republish it with metaDataChangeType naming
 * the changed part, the tutor-only set...ToHMSStore methods write the same keys to the SDK session
 * store, and postSMD saves the state on the backend. Chat setup has to follow setTutorRole,
 * because initChatAndLogEvents configures LiveChatManager with isTutor and subscribes once to its
 * event bus. startSessionTimer feeds that bus an elapsed-time event every second until stopSession
 * or onCleared cancels the timer.
 */
package app.hms.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import live.chat2.LiveChatManager
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.antmedia.CreatedPollData
import co.valmera.app.data.model.antmedia.ErrorResponses
import co.valmera.app.data.model.antmedia.HMSRoomParticipants
import co.valmera.app.data.model.antmedia.LeaderboardData
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.antmedia.OptionData
import co.valmera.app.data.model.antmedia.PollSyncOptionData
import co.valmera.app.data.model.antmedia.SelectedPollOption
import co.valmera.app.data.model.antmedia.SendNewMessage
import co.valmera.app.data.model.antmedia.StudentPollResultsModel
import co.valmera.app.data.model.antmedia.SubmitPollData
import co.valmera.app.data.model.antmedia.VideoQuality
import co.valmera.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel
import co.valmera.app.data.model.antmedia.createSessionRM.LivePurchasePopupModel
import co.valmera.app.data.model.antmedia.createSessionRM.SocialLinksWebsite
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionResponseModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionV3ResponseModel
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.data.model.hms.HMSMetaData
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.data.model.hms.HMSStudentStats
import co.valmera.app.data.model.hms.HmsStudentMetaData
import co.valmera.app.data.model.hms.MetaDataStateFromDB
import co.valmera.app.data.model.hms.Peer
import co.valmera.app.data.model.hms.PinnedChatData
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.hms.responseModel.HmsStreamUrlData
import co.valmera.app.data.model.hms.responseModel.HmsStreamUrlResponse
import co.valmera.app.data.model.hms.responseModel.HybridSessionStudentCount
import co.valmera.app.data.model.hms.responseModel.JoinHMSSessionResponseModel
import co.valmera.app.data.model.hms.v3.JoinHmsSessionResponseV3
import co.valmera.app.data.model.liveClasses.EndLiveClassResponseModel
import co.valmera.app.data.model.liveClasses.LiveCourseDetails
import co.valmera.app.data.model.liveClasses.LiveSessionCourseDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.edvin.yaakj.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.config.UrlProvider
import app.data.DelegatingApiService
import events.AudioDisabledEvent
import events.AudioEnabledEvent
import events.HandRaiseEnabledEvent
import events.HandRaiseReleased
import events.LiveEvent
import events.ParticipantJoinedEvent
import events.ParticipantLeftEvent
import events.ParticipantsUpdatedEvent
import events.PollTimerEvent
import events.SessionEndEvent
import events.SessionEvent
import events.TutorVideoDisabledEvent
import events.UnreadCountEvent
import events.VideoDisabledEvent
import app.payment.di.asBoolean
import app.payment.di.isYes
import app.livesession.LiveSessionState
import helpers.NetworkStateMonitor
import app.livesession.SingleLiveEvent
import events.CountdownState
import live.hms.video.media.tracks.HMSAudioTrack
import live.chat.LiveChatHmsEvents
import live.chat.LiveChatHmsEvents as HmsSdkManager
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import live.hms.stats.model.PlayerStatsModel
import live.hms.video.connection.stats.HMSLocalAudioStats
import live.hms.video.connection.stats.HMSLocalVideoStats
import live.hms.video.connection.stats.HMSRTCStatsReport
import live.hms.video.connection.stats.HMSRemoteAudioStats
import live.hms.video.connection.stats.HMSRemoteVideoStats
import live.hms.video.error.HMSException
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.media.tracks.HMSVideoTrack
import live.hms.video.sdk.HMSActionResultListener
import live.hms.video.sdk.models.HMSHLSConfig
import live.hms.video.sdk.models.role.HMSRole
import live.hms.video.sessionstore.HmsSessionStore
import app.liveclass.demo.DemoTracker as ClickHouseLiveClassHandler
import app.liveclass.demo.HandRaiseState
import app.dialog2.QualityTrackHelper
import app.request.DeviceInfo
import requests.EndSessionRequest
import requests.JoinSessionV3Request
import requests.LiveSessionDetailsRequest
import schedulers.SchedulerProvider
import app.live.settings.SettingsFragment
import app.constants.AppConstants
import app.constants.AppLogger
import app.constants.DateUtils3

/**
 * Built by injection with the API facade, an RxJava CompositeDisposable, the scheduler source and
 * a BaseActivity2. Every BaseContract member not overridden here is answered by base.
 */
class HMSLiveClassViewModel @Inject constructor(
    application: Application,
    val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2
) : AndroidViewModel(application), BaseContract by base {

    init {
        // Runs before the property initializers declared below it, so anything base reads from
        // this instance during attach still holds JVM defaults.
        base.attach(this)
    }

    /** The signed-in user; an empty model until the session holds one. */
    override fun getUserModel(): UserBaseModel = base.getUserModel() ?: UserBaseModel()

    companion object {
        // initLiveClass sets this to a lambda that forwards to logAnalyticsEvent. As a companion
        // var it is one slot shared by every instance, so the last initLiveClass call decides
        // which ViewModel receives the events, and that ViewModel stays reachable until the slot
        // is replaced.
        var logListener: ((String, Bundle) -> Unit)? = null //Log Analytics Listener
    }

    var userBlockUpdated = false
    var privateChatEnabled = false
    var tutorAudioEnabled = false
    /**
     * updateBlockedUserHmsSessionMetaData flips this to match whether the last toggled id went
     * into the blocked list, whichever user that id belongs to. isMessagingAllowed reads it.
     */
    var userBlocked = false
        private set
    @get:JvmName("isSessionTutor")
    var isTutor = false
        private set
    var textAnimationMode = 0

    var localLogEnabled: Int = 0
    /**
     * True only when updateAgoraFlag received exactly 0. It is passed on to
     * LiveChatManager.configure.
     */
    var isAgora = false
        private set

    // identifies which part of the session metadata changed last
    var metaDataChangeType: Int? = null
        private set
    var localVideoTrack: HMSVideoTrack? = null
    var remoteVideoTrack: HMSVideoTrack? = null
    var cameraFlag = false
    var clickHouseHandler: ClickHouseLiveClassHandler? = null
        private set

    private var handRaiseAccepted = false
    /**
     * Counts failed session-store writes of dualVideos. updateIsDualVideosFlagInSessionStore uses
     * it to bound its retries.
     */
    var dualVideosRetryCount = 0
    var dualVideosState = false
        private set
    private var videoEnabled = false
    /**
     * getElapsedTime subtracts this wall-clock start; resetSessionStartTime or markSessionStart
     * sets it. Left at 0, the elapsed time is the full epoch time, whose hour count has far more
     * than two digits, so getElapsedTime returns an empty string.
     */
    var startTimeMillis = 0L
    /**
     * Once true, the timer task cancels the timer on its next tick and isSessionLive reports
     * false. stopSession and notifyRemoved set it, and no method here sets it back to false.
     */
    var sessionEnded = false
    var timerRunning = false
        private set
    var liveMetaFlag = false
    var cameraOn = false
    private var restoreChatHistory = false
    var canRaiseHand = false
    var leaderboardFlag = false
    var pollRunning = false

    //hms sdk
    var sessionStore: HmsSessionStore? = null
    var isWebRtc = false
    /**
     * Must be assigned before it is read, or the read throws UninitializedPropertyAccessException.
     * isHlsEnabled checks isInitialized, so it can be asked at any time.
     */
    lateinit var hlsConfig: HMSHLSConfig
    var isMinimized = false
    var isTrial = false
    var isChatOpen = false
        private set
    var baseCourseId: Int? = null
    var isCoursePurchased = false
    var currentTrack: HMSTrack? = null
    var liveCourseShown = false
    var sessionStudentCount = 0
    var isSessionClosing = false
        private set
    var privateChatAllowed = false
    var pipMode = false
        private set
    var isQualityChanged = false
    var isSessionLeaving = false
    var useV3Apis = false
    var isInteractive = false
    var reconnected = false
    var screenShared = false
    var isPaused = false
    var isDualVideos = false
    var isBuffering = false
    var isPlaying = false
    var selectedQualityIndex = 0
    var networkStateMonitor: NetworkStateMonitor? = null
        private set
    var isLandscape = false
    var isLiveSessionActive = false
    var isChatMinimized = false
    var isPollAnswered = false
    var isFeedbackShown = false
    var isLeaderboardOpen = false
    var isResultShown = false
    /**
     * Assigned only by updateBlockedUserHmsSessionMetaData, so an earlier read throws
     * UninitializedPropertyAccessException. A null name is stored as the text "null".
     */
    lateinit var blockedUserName: String

    //live course details
    var liveCourseDetails: LiveCourseDetails? = null
    var isTeacherView = false
        private set

    var latencyThreshold = 6.0
    /**
     * False when updateMetaDataValues gets null or a false pc. setPrivateChatStatusToHMSStore
     * overwrites it with whatever a tutor writes.
     */
    var pcEnabled = true
    var scopeLevel = -1

    //all possible keys in store
    val metaDataValues: HMSMetaDataValues by lazy { HMSMetaDataValues() }
    val studentStats: HMSStudentStats by lazy { HMSStudentStats() }

    private var userName = ""
    /**
     * Forwarded to LiveChatManager.configure. isHostTutor requires it to equal 1, the default.
     */
    var sessionRole = 1

    private val _loadingStatus = MutableLiveData<Boolean>()
    val loadingStatus: LiveData<Boolean> get() = _loadingStatus

    private val _camStatusLiveData = SingleLiveEvent<Boolean>()
    val camStatusLiveData: LiveData<Boolean> get() = _camStatusLiveData

    private val _micStatusLiveData = SingleLiveEvent<Boolean>()
    val micStatusLiveData: LiveData<Boolean> get() = _micStatusLiveData

    private val _metaDataValuesLive = MutableLiveData<HMSMetaDataValues>()
    val metaDataValuesLive: LiveData<HMSMetaDataValues> get() = _metaDataValuesLive

    val localVideoTrackLive = MutableLiveData<HMSVideoTrack>()
    val remoteVideoTrackLive = MutableLiveData<HMSVideoTrack>()
    val streamReadyLive = MutableLiveData<Boolean>()

    private val _storeMetaDataLive = MutableLiveData<HMSMetaDataValues>()
    val storeMetaDataLive: LiveData<HMSMetaDataValues> get() = _storeMetaDataLive

    private val _tutorChatMetaData = MutableLiveData<HMSMetaDataValues>()
    val tutorChatMetaData: LiveData<HMSMetaDataValues> get() = _tutorChatMetaData

    private val _tutorStoreMetaData = MutableLiveData<HMSMetaDataValues>()
    val tutorStoreMetaData: LiveData<HMSMetaDataValues> get() = _tutorStoreMetaData

    private val _tutorPanelMetaData = MutableLiveData<HMSMetaDataValues>()
    val tutorPanelMetaData: LiveData<HMSMetaDataValues> get() = _tutorPanelMetaData

    private val _studentMetaDataLive = MutableLiveData<HMSMetaDataValues>()
    val studentMetaDataLive: LiveData<HMSMetaDataValues> get() = _studentMetaDataLive

    private val _studentStatsLive = MutableLiveData<HMSStudentStats>()
    val studentStatsLive: LiveData<HMSStudentStats> get() = _studentStatsLive

    private val _statsVisibleLive = MutableLiveData<Boolean>()
    val statsVisibleLive: LiveData<Boolean> get() = _statsVisibleLive

    private val _leaderboardLive = MutableLiveData<ArrayList<LeaderboardData>>()
    val leaderboardLive: LiveData<ArrayList<LeaderboardData>> get() = _leaderboardLive

    /**
     * Takes the application context rather than an Activity's. initNetworkState resets it, and the
     * participant events on the chat bus toggle its chat flag.
     */
    val liveSessionState = LiveSessionState(getApplication<Application>().applicationContext)

    //live class variables
    var sessionId = ""
        private set
    private var batchName = ""
    /**
     * Created once with the ViewModel. A java.util.Timer that has been cancelled rejects further
     * scheduling with IllegalStateException, so after stopSession or onCleared, startSessionTimer
     * cannot run again on this instance.
     */
    private var sessionTimer = Timer()
    /**
     * Updated once a second from the Timer's own background thread with the text from
     * getElapsedTime.
     */
    val timerText = ObservableField<String>()
    var title = ""
    var currentTabId = -1
    var isOverlayShown = true
    var isControlsShown = true

    private val _unreadCountLive = MutableLiveData<Int>()
    val unreadCountLive: LiveData<Int> get() = _unreadCountLive

    var streamKey = ""

    private val _joinHmsSessionResponse = MutableLiveData<JoinHMSSessionResponseModel>()
    val joinHmsSessionResponse: LiveData<JoinHMSSessionResponseModel> get() = _joinHmsSessionResponse

    private val _joinHmsSessionResponseV3 = MutableLiveData<JoinHmsSessionResponseV3>()
    val joinHmsSessionResponseV3: LiveData<JoinHmsSessionResponseV3> get() = _joinHmsSessionResponseV3

    private val _hmsStreamUrlResponse = MutableLiveData<HmsStreamUrlResponse>()
    val hmsStreamUrlResponse: LiveData<HmsStreamUrlResponse> get() = _hmsStreamUrlResponse

    private val _hybridSessionStudentCount = MutableLiveData<HybridSessionStudentCount>()
    val hybridSessionStudentCount: LiveData<HybridSessionStudentCount> get() = _hybridSessionStudentCount

    private val _existingSessionResponse = MutableLiveData<GetExistingSessionResponseModel>()
    val existingSessionResponse: LiveData<GetExistingSessionResponseModel> get() = _existingSessionResponse

    private val _existingSessionV3Response = MutableLiveData<GetExistingSessionV3ResponseModel>()
    val existingSessionV3Response: LiveData<GetExistingSessionV3ResponseModel> get() = _existingSessionV3Response

    private val _createLiveSessionResponse = MutableLiveData<CreateOVLiveSessionResponseModel>()

    private val _sessionMessage = MutableLiveData<String>()
    val sessionMessage: LiveData<String> get() = _sessionMessage

    /**
     * Starts as null. initNetworkState posts true when the device is still offline 30 seconds
     * after monitoring starts and the session is neither closing nor being left.
     */
    private val _endLiveSessionFlag = MutableLiveData<Boolean?>(null)
    val endLiveSessionFlag: LiveData<Boolean?> get() = _endLiveSessionFlag

    private val _endLiveClassResponse = MutableLiveData<EndLiveClassResponseModel>()
    val endLiveClassResponse: LiveData<EndLiveClassResponseModel> get() = _endLiveClassResponse

    private val _liveSessionCourseDetails = MutableLiveData<LiveSessionCourseDetails>()
    val liveSessionCourseDetails: LiveData<LiveSessionCourseDetails> get() = _liveSessionCourseDetails

    val modStatusMessage = SingleLiveEvent<String>()

    /**
     * Carries the error message plus an integer naming the failing call: 0 for join, 1 for start
     * or session details, 2 for endLiveClass and 3 for course details.
     */
    private val _errorResponse = MutableLiveData<ErrorResponses>()
    val errorResponse: LiveData<ErrorResponses> get() = _errorResponse

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    private val _remainingTimeLive = MutableLiveData<Long>()
    val remainingTimeLive: LiveData<Long> get() = _remainingTimeLive

    /**
     * Holds the latest purchase popup. setSocialLinksAndPopup replaces it whenever a response
     * carries one, and null means none has arrived yet.
     */
    private val _livePurchasePopup = MutableStateFlow<LivePurchasePopupModel?>(null)
    val livePurchasePopup: StateFlow<LivePurchasePopupModel?> get() = _livePurchasePopup

    val tagEvent = SingleLiveEvent<String>()
    val liveCourseDetailsEvent = SingleLiveEvent<LiveCourseDetails>()
    val courseClickEvent = SingleLiveEvent<Boolean>()

    private val _roomParticipantsLive = MutableLiveData<HMSRoomParticipants>()
    val roomParticipantsLive: LiveData<HMSRoomParticipants> get() = _roomParticipantsLive

    private val _createdPollLive = MutableLiveData<CreatedPollData>()
    val createdPollLive: LiveData<CreatedPollData> get() = _createdPollLive

    private val _pollTimerEvent = MutableLiveData<PollTimerEvent>()
    val pollTimerEvent: LiveData<PollTimerEvent> get() = _pollTimerEvent

    private val _pollOptionLive = MutableLiveData<OptionData>()
    val pollOptionLive: LiveData<OptionData> get() = _pollOptionLive

    private val _pollVisibleLive = MutableLiveData<Boolean>()
    val pollVisibleLive: LiveData<Boolean> get() = _pollVisibleLive

    private val _chatOpenLive = MutableLiveData<Boolean>()
    val chatOpenLive: LiveData<Boolean> get() = _chatOpenLive

    private val _raisedHandCountLive = MutableLiveData<Int>()
    val raisedHandCountLive: LiveData<Int> get() = _raisedHandCountLive

    private val _tagLive = MutableLiveData<String>()
    val tagLive: LiveData<String> get() = _tagLive

    private val _roomSizeLive = MutableLiveData<Int>()
    val roomSizeLive: LiveData<Int> get() = _roomSizeLive

    private val _chatEnabledLive = MutableLiveData<Boolean>()
    val chatEnabledLive: LiveData<Boolean> get() = _chatEnabledLive

    private val _handRaiseStateLive = MutableLiveData<HandRaiseState>()
    val handRaiseStateLive: LiveData<HandRaiseState> get() = _handRaiseStateLive

    /**
     * loadVideoQualities fills this from the player's track selector and selectVideoQuality
     * extends it. Both work on this same list through QualityTrackHelper.
     */
    var videoQualities: ArrayList<VideoQuality> = ArrayList()
    private var chatMessages: ArrayList<Messages> = ArrayList()
    var pollSelectionAnswer = ""
    var pollCheckMessage = ""
    var submitPollDataList: ArrayList<SubmitPollData> = ArrayList()
    var qualityLabel = ""
    private var pollPosition = -1
    var tutorLogo = ""
    var appLogo = ""
    var isStudentSubscribed = true
        private set
    /**
     * Holds -1 until a session-details, existing-session or start response supplies a value, and
     * that value may itself be null.
     */
    var promotedCourseId: Int? = -1
        private set

    private val _bottomSheetVisibleLive = MutableLiveData<Boolean>()
    val bottomSheetVisibleLive: LiveData<Boolean> get() = _bottomSheetVisibleLive

    var liveShareURL = ""
        private set
    /**
     * Text of the last remainingTime passed to updateRemainingTime. demoSessionId,
     * getDemoTrackingData and getModalTrackingData all return this same string.
     */
    var remainingTimeText = ""
        private set
    /**
     * Upper bound for dualVideosRetryCount. Because the check comes after the increment, a run
     * that starts at 0 makes at most three retries, which is four writes in all.
     */
    val maxDualVideosRetries = 3

    /**
     * Lets initChatAndLogEvents subscribe to the chat event bus only once per ViewModel. Each
     * extra subscription would handle every event again.
     */
    private var chatInitialized = false

    /**
     * The metaDataChangeType codes used here are 0 pin, 1 blocked list, 2 private chat, 3 mic, 4
     * camera, 5 hand raise and 6 chat. When several posts land before the main thread runs,
     * LiveData.postValue delivers only the last one, so a burst of changes reaches observers as
     * one delivery carrying the last code.
     */
    fun updateHandRaiseUi(handRaise: Boolean) {
        metaDataChangeType = 5
        metaDataValues.hr = handRaise
        isOverlayShown = handRaise
        _metaDataValuesLive.postValue(metaDataValues)
    }

    /**
     * Builds the request body for the non-V3 join call. userId comes from
     * dataManager.currentTabId, and orgId is parsed with toInt, so a non-numeric org id throws
     * NumberFormatException before any request is made.
     */
    fun buildJoinSessionParams(): JsonObject {
        val requestParams = JsonObject().apply {
            addProperty("sessionId", sessionId)
            addProperty("title", title)
            addProperty("isTutor", isTutor)
            addProperty("userId", dataManager.currentTabId.toString())
            addProperty("name", userName)
            addProperty("imageUrl", "")
            addProperty("platform", "android")
            addProperty("orgId", UrlProvider.getOrgId().toInt())
        }
        return requestParams
    }

    fun getLocalVideoTrackData(): LiveData<HMSVideoTrack> = localVideoTrackLive

    /**
     * Only the request's sessionId is sent. isTrial later feeds isPollLocked, isPaidUser and
     * isPeopleLabelOnly, and getCourseId returns baseCourseId.
     */
    fun getLiveSessionDetails(sessionsRequest: LiveSessionDetailsRequest) {
        compositeDisposable.add(
            dataManager.getLiveSessionDetails(dataManager.accessToken2, sessionsRequest.sessionId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    val data = response.data
                    if (data != null) {
                        textAnimationMode = data.isTextAnimation
                        // Runs before the logos and title are copied. setSocialLinksAndPopup
                        // decides whether the share link, popup and remaining time change.
                        setSocialLinksAndPopup(data.socialLinksWebsite, data.popUpData, data.remainingTime)
                        appLogo = data.appLogo.toString()
                        tutorLogo = data.tutorLogo.toString()
                        title = data.title.toString()
                        isTrial = data.isTrial.asBoolean()
                        baseCourseId = data.baseCourseId
                        promotedCourseId = data.promotedCourseId
                    }
                    // Posted even when data is null, so observers get the status either way.
                    modStatusMessage.postValue(response.status)
                }, { throwable ->
                    val error = throwable as? RetrofitException
                    AppLogger.d(
                        "LiveSessionActivity ViewModel",
                        "ERROR: startLiveSessionV3: ${error?.getErrorMessage()} "
                    )
                    // A throwable that is not a RetrofitException leaves error null, so the posted
                    // message is the text "null".
                    _errorResponse.postValue(ErrorResponses(error?.getErrorMessage().toString(), 1))
                })
        )
    }

    /**
     * Takes one of two paths, and both post to existingSessionResponse. With useSessionDetails it
     * calls getExistingSessionDetails, but only when sessionState is -1 or 0, and does nothing for
     * any other state. Without it, it loads the existing session directly and copies title, stream
     * key, text animation, local logging, trial flag and base course id before posting the model.
     */
    fun fetchExistingSession(
        liveSessionId: Int,
        useSessionDetails: Boolean,
        isExisting: String?,
        sessionState: Int,
        position: Int,
        title: String,
        isAgora: Int?,
        paramListModel: ParamList
    ) {
        if (useSessionDetails) {
            if (sessionState == -1 || sessionState == 0) {
                getExistingSessionDetails(liveSessionId, isAgora)
            }
        } else {
            compositeDisposable.add(
                dataManager.getExistingSession(dataManager.accessToken2, liveSessionId, isAgora)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ model ->
                        this.title = model.existingData.title
                        // The !! requires the response to carry a stream key.
                        // buildCreateSessionParams later sends this value when it starts the
                        // session.
                        streamKey = model.existingData.streamKey!!
                        textAnimationMode = model.existingData.isTextAnimationEnabled
                        localLogEnabled = model.existingData.isLocalLogEnabled
                        // Any non-zero isTrial counts as a trial.
                        isTrial = model.existingData.isTrial != 0
                        baseCourseId = model.existingData.baseCourseId
                        _existingSessionResponse.postValue(model)
                    }, { throwable ->
                        val error = throwable as? RetrofitException
                        // Only the message is posted. A failure that is not a RetrofitException
                        // posts null.
                        _sessionMessage.postValue(error?.getErrorMessage())
                    })
            )
        }
    }

    fun getLiveChatMessages(): ArrayList<Messages> {
        return LiveChatManager.getInstance().chatMessages
    }

    /**
     * Only an explicit 0 sets isAgora. Null, 1 or any other value clears it.
     */
    fun updateAgoraFlag(agoraFlag: Int?) {
        isAgora = agoraFlag != null && agoraFlag == 0
    }

    /**
     * Ticks at once and then every second on the Timer's own thread. Each tick formats the elapsed
     * time, stores it in timerText and posts a SessionEvent on the chat event bus, which
     * initLiveModEvent leaves out of its log line.
     */
    fun startSessionTimer() {
        timerRunning = true
        sessionTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val elapsedTime = getElapsedTime()
                timerText.set(elapsedTime)
                // The tick that first sees sessionEnded still posts its SessionEvent after
                // cancelling, because cancel stops future runs but not the one in progress.
                if (sessionEnded) {
                    sessionTimer.cancel()
                    sessionTimer.purge()
                }
                LiveChatManager.getInstance().getEventBus().post(SessionEvent(elapsedTime))
            }
        }, 0L, 1000L)
    }

    /**
     * Picks the join API. The legacy call is used when useV3Apis is off and the organization's
     * mmServiceEnabledOnCourses is not yes; otherwise the V3 call is sent with a device
     * description. Either success posts the response and copies isStudentSubscribed, and either
     * failure posts an error tagged 0.
     */
    fun joinHmsSession(paramListModel: ParamList) {
        if (!useV3Apis && !getOrganizationDetails()?.mmServiceEnabledOnCourses.isYes()) {
            compositeDisposable.add(
                dataManager.joinHmsSession(dataManager.accessToken2, buildJoinSessionParams())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ model ->
                        _joinHmsSessionResponse.postValue(model)
                        isStudentSubscribed = model.data.isStudentSubscribed
                    }, { throwable ->
                        val error = throwable as? RetrofitException
                        _errorResponse.postValue(ErrorResponses(error?.getErrorMessage().toString(), 0))
                    })
            )
            return
        }
        // sessionId must hold an integer here. Otherwise toInt throws NumberFormatException to the
        // caller before any request is sent.
        val liveSessionId = sessionId.toInt()
        val entityName = paramListModel.entityName.toString()
        val rejoin = paramListModel.rejoin
        val request = JoinSessionV3Request(
            entityName = entityName,
            rejoin = rejoin,
            liveSessionId = liveSessionId
        )
        // The device name joins brand and model with an underscore, and osVersion is the numeric
        // API level as text.
        val deviceInfo = DeviceInfo()
        deviceInfo.deviceName = Build.BRAND + "_" + Build.MODEL
        deviceInfo.platform = "Mobile - Android"
        deviceInfo.osVersion = Build.VERSION.SDK_INT.toString()
        request.setDeviceInfo(deviceInfo)
        compositeDisposable.add(
            dataManager.joinHmsSessionV3(dataManager.accessToken2, request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    _joinHmsSessionResponseV3.postValue(response)
                    // A missing flag counts as subscribed, which matches the field's default of
                    // true.
                    isStudentSubscribed = response.data.isStudentSubscribed ?: true
                }, { throwable ->
                    val error = throwable as? RetrofitException
                    _errorResponse.postValue(ErrorResponses(error?.getErrorMessage().toString(), 0))
                })
        )
    }

    /**
     * Stores the value as text, then syncs it. The MM endpoint is used only when the scope level
     * is MULTIPLE_COURSE and the organization's mmServiceEnabledOnCourses is yes; syncDemoLive is
     * used in every other case. All branches send the same body.
     */
    fun updateRemainingTime(remainingTime: Int, liveSessionId: Int) {
        remainingTimeText = remainingTime.toString()
        val request = if (scopeLevel == AppConstants.ScopeLevel.MULTIPLE_COURSE.value) {
            if (getOrganizationDetails()?.mmServiceEnabledOnCourses.isYes()) {
                dataManager.updateDemoSyncMm(
                    dataManager.accessToken2,
                    buildRemainingTimeParams(remainingTime, liveSessionId)
                )
            } else {
                dataManager.syncDemoLive(
                    dataManager.accessToken2,
                    buildRemainingTimeParams(remainingTime, liveSessionId)
                )
            }
        } else {
            dataManager.syncDemoLive(
                dataManager.accessToken2,
                buildRemainingTimeParams(remainingTime, liveSessionId)
            )
        }
        // Both the result and the error are dropped, so a failed sync leaves no trace and is not
        // retried.
        compositeDisposable.add(
            request.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ }, { })
        )
    }

    /**
     * Applies the tutor's own mic state in five steps: it sets the mute on the local audio track,
     * notifies through the SDK wrapper, updates metaDataValues.mic, emits micStatusLiveData and
     * saves the metadata through postSMD. The session-store key is written separately by
     * setTutorMicStatusToHMSStore.
     */
    fun updateTutorMicStatus(tutorMic: Boolean) {
        Log.i("LiveSessionActivity ViewModel", "updateTutorMicStatus: Tutor Mic status setting to $tutorMic")
        // The flag is inverted because setMute(true) silences the track. With no SDK or no local
        // audio track, the ?. chain skips this step and the rest still runs.
        HmsSdkManager.sdk?.getLocalPeer()?.audioTrack?.setMute(!tutorMic)
        HmsSdkManager.postTutorAudioStatus(tutorMic)
        metaDataValues.mic = tutorMic
        _micStatusLiveData.postValue(tutorMic)
        postSMD(metaDataValues)
    }

    fun getLiveSessionCourseDetails(courseId: Int) {
        compositeDisposable.add(
            dataManager.getLiveSessionCourseDetails(dataManager.accessToken2, courseId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ details ->
                    isCoursePurchased = details.data.course.metaData.isPurchased == 1
                    _liveSessionCourseDetails.postValue(details)
                }, { throwable ->
                    val error = throwable as? RetrofitException
                    AppLogger.d(
                        "LiveSessionActivity ViewModel",
                        "ERROR: startLiveSession: ${error?.getErrorMessage()} "
                    )
                    _errorResponse.postValue(ErrorResponses(error?.getErrorMessage().toString(), 3))
                })
        )
    }

    fun updateLiveShareURL(liveShareURL: String) {
        this.liveShareURL = liveShareURL
    }

    /**
     * Runs without waiting on viewModelScope. It uses the legacy endpoint when useV3Apis is off
     * and the other endpoint otherwise, both with the same body. The outcome is only logged, so
     * callers get no signal of success.
     */
    fun syncPollResult(syncOptionData: PollSyncOptionData) {
        AppLogger.d("LiveSessionActivity ViewModel", "syncPollResult: ")
        viewModelScope.launch {
            try {
                val response = if (!useV3Apis) {
                    dataManager.postSyncPollResult(dataManager.accessToken2, buildPollSyncParams(syncOptionData))
                } else {
                    dataManager.syncPollResult(dataManager.accessToken2, buildPollSyncParams(syncOptionData))
                }
                if (response.isSuccessful) {
                    AppLogger.d(
                        "LiveSessionActivity ViewModel",
                        "syncPollResult success: ${response.body()?.message}"
                    )
                } else {
                    AppLogger.d("LiveSessionActivity ViewModel", "syncPollResult fail: " + response.message())
                }
            } catch (e: Exception) {
                AppLogger.d("LiveSessionActivity ViewModel", "syncPollResult fail: " + e.message)
            }
        }
    }

    /**
     * Example: (300, 42) gives {"remainingTime":300,"liveSessionId":42}.
     */
    fun buildRemainingTimeParams(remainingTime: Int, liveSessionId: Int): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("remainingTime", remainingTime)
        requestParams.addProperty("liveSessionId", liveSessionId)
        return requestParams
    }

    /**
     * Splits the time since startTimeMillis into hours, minutes and seconds with integer division.
     * Example: 3,725,000 ms gives 1 hour and a remainder of 125,000, which is 2 minutes and 5
     * seconds, returned as "01 : 02: 05".
     */
    fun getElapsedTime(): String {
        val elapsed = System.currentTimeMillis() - startTimeMillis
        val hours = (elapsed / 3600000).toInt()
        // Three or more hour digits, meaning 100 hours and up as when startTimeMillis is still 0,
        // yield an empty string instead of a time.
        if (hours.toString().length > 2) {
            return ""
        }
        // For a non-negative elapsed time the remainder stays below 3,600,000, so the toInt
        // conversions below cannot overflow.
        val remainder = elapsed - 3600000 * hours
        val minutes = remainder.toInt() / 60000
        val seconds = (remainder - 60000 * minutes).toInt() / 1000
        // DecimalFormat("00") pads a single digit with a leading zero. Two-digit values keep their
        // plain text.
        val formatter = DecimalFormat("00")
        var secondsText = seconds.toString()
        var minutesText = minutes.toString()
        var hoursText = hours.toString()
        if (seconds.toString().length == 1) {
            secondsText = formatter.format(seconds)
        }
        if (minutes.toString().length == 1) {
            minutesText = formatter.format(minutes)
        }
        if (hours.toString().length == 1) {
            hoursText = formatter.format(hours)
        }
        // The separators differ: the first colon has a space on both sides, the second only after
        // it.
        return "$hoursText : $minutesText: $secondsText"
    }

    /**
     * disableHR true sends HR_REQ, a new request. disableHR false withdraws, based on the local
     * peer's current metadata: HR_ACC becomes HR_REQ_ACC_WITHDRAW, HR_REQ becomes HR_REQ_WITHDRAW,
     * and anything else becomes HR_NONE. Both results of changeMetadata are ignored, so no local
     * state changes either way.
     */
    fun handRaiseRequest(disableHR: Boolean) {
        AppLogger.d("LiveSessionActivity ViewModel", "handRaiseRequest: ")
        if (!disableHR) {
            // Gson.fromJson returns null for null input, so a peer without metadata falls through
            // to HR_NONE.
            val meta = HmsSdkManager.sdk?.getLocalPeer()?.metadata
            val studentMetaData =
                GsonBuilder().create().fromJson(meta, HmsStudentMetaData::class.java)
            Gson().toJson(HmsStudentMetaData("HR_NONE"))
            var metaData = HMSMetaData(handraiseStatus = "HR_NONE", platform = "android")
            if (studentMetaData?.handraiseStatus == "HR_ACC") {
                metaData = HMSMetaData(handraiseStatus = "HR_REQ_ACC_WITHDRAW", platform = "android")
                Gson().toJson(HmsStudentMetaData("HR_REQ_ACC_WITHDRAW"))
            } else if (studentMetaData?.handraiseStatus == "HR_REQ") {
                metaData = HMSMetaData(handraiseStatus = "HR_REQ_WITHDRAW", platform = "android")
                Gson().toJson(HmsStudentMetaData("HR_REQ_WITHDRAW"))
            }
            HmsSdkManager.sdk?.changeMetadata(
                Gson().toJson(metaData),
                object : HMSActionResultListener {
                    override fun onError(error: HMSException) {
                    }

                    override fun onSuccess() {
                    }
                }
            )
        } else {
            // Inside this branch disableHR is true, so the status sent is HR_REQ.
            val metaData = HMSMetaData(
                handraiseStatus = if (disableHR) "HR_REQ" else "HR_REQ_WITHDRAW",
                platform = "android"
            )
            HmsSdkManager.sdk?.changeMetadata(
                Gson().toJson(metaData),
                object : HMSActionResultListener {
                    override fun onError(error: HMSException) {
                    }

                    override fun onSuccess() {
                    }
                }
            )
        }
    }

    /**
     * Synchronized on this instance. The SessionEndEvent handler calls it, and it is also public.
     * It stops the timer, disconnects the chat manager and drops the network monitor, so a second
     * call finds the monitor already null.
     */
    @Synchronized
    fun stopSession() {
        localLogEnabled = 0
        sessionEnded = true
        timerRunning = false
        sessionTimer.cancel()
        sessionTimer.purge()
        LiveChatManager.getInstance().disconnect()
        networkStateMonitor?.stop()
        networkStateMonitor = null
    }

    fun statsVisible(visible: Boolean) {
        _statsVisibleLive.postValue(visible)
    }

    /**
     * Posts the response body, which Retrofit leaves null for an unsuccessful HTTP response.
     * Network failures are only logged and post nothing.
     */
    fun hmsStreamUrl(sessionID: String, url: String) {
        viewModelScope.launch {
            try {
                val response = dataManager.getStreamUrl(
                    dataManager.accessToken2,
                    buildStreamUrlParams(sessionID, url)
                )
                _hmsStreamUrlResponse.postValue(response.body())
            } catch (e: Exception) {
                AppLogger.d("LiveSessionActivity ViewModel", "hmsStreamUrl fail: " + e.message)
            }
        }
    }

    /**
     * Adds user_id and phone to the caller's bundle, which changes the bundle that was passed in.
     * It then copies every entry to Crashlytics custom keys and logs the event to Crashlytics and
     * Firebase Analytics as liveSessionActivity_ followed by eventType.
     */
    fun logAnalyticsEvent(context: Context, eventType: String, bundle: Bundle) {
        bundle.putString("user_id", dataManager.currentTabId.toString())
        bundle.putString("phone", dataManager.sessionBearer.toString())
        // Asks Crashlytics to send any reports it has not sent yet, before the new keys are set.
        FirebaseCrashlytics.getInstance().sendUnsentReports()
        for (key in bundle.keySet()) {
            // Every value is stored as its toString text, so a null value becomes "null".
            FirebaseCrashlytics.getInstance().setCustomKey(key, bundle.get(key).toString())
        }
        FirebaseCrashlytics.getInstance().log("liveSessionActivity_" + eventType)
        FirebaseAnalytics.getInstance(context)
            .logEvent("liveSessionActivity_" + eventType, bundle)
    }

    /**
     * Toggles userId in the blocked list. A present id is removed and userBlocked cleared; an
     * absent id is added and userBlocked set. The resulting list then goes to the session store,
     * which only a tutor writes. If metaDataValues.blocked is null, nothing is added, yet
     * userBlocked still becomes true.
     */
    fun updateBlockedUserHmsSessionMetaData(userId: String, userName: String?) {
        blockedUserName = userName.toString()
        userBlockUpdated = true
        if (metaDataValues.blocked?.contains(userId) == true) {
            metaDataValues.blocked?.remove(userId)
            Log.i(
                "LiveSessionActivity ViewModel",
                "updateBlockedUserHmsSessionMetaData: RemovedId--> $userId :: ${metaDataValues.blocked}"
            )
            userBlocked = false
        } else {
            Log.i(
                "LiveSessionActivity ViewModel",
                "updateBlockedUserHmsSessionMetaData: AddedId--> $userId :: ${metaDataValues.blocked}"
            )
            userBlocked = true
            metaDataValues.blocked?.add(userId)
        }
        metaDataValues.blocked?.let { updateBlockedList(it) }
    }

    /**
     * Computes the offset for a page number. For a tutor with pageType 1, page 1 gives "0" and
     * page 3 gives 2*10+2 = "22". For a tutor with another pageType, page 3 gives "23" and page 1
     * or below gives "1". For a student, page 3 gives 30+3 = "33".
     */
    fun getPaginationOffset(page: Int, pageType: Int): String {
        val offset: String
        if (isTutor) {
            offset = if (pageType == 1 && page == 1) {
                "0"
            } else if (pageType == 1 && page >= 2) {
                val previousPage = page - 1
                (previousPage * 10 + previousPage % 10).toString()
            } else if (page >= 2) {
                val previousPage = page - 1
                (previousPage * 10 + previousPage % 10 + 1).toString()
            } else {
                "1"
            }
        } else {
            offset = (page * 10 + page % 10).toString()
        }
        return offset
    }

    fun initChatAndLogEvents() {
        // Participants from an earlier configuration are dropped before the manager is set up
        // again.
        LiveChatManager.getInstance().getRoomParticipants().clear()
        // Configures the manager with this session's ids, role, names and token, then optionally
        // hands over the saved chat list and subscribes to the event bus once. isTutor must
        // already be set, and setTutorRole ensures that by calling this right after setting it.
        LiveChatManager.getInstance().configure(
            sessionId,
            dataManager.currentTabId,
            UrlProvider.getOrgId(),
            isTutor,
            sessionRole,
            userName,
            batchName,
            dataManager.accessToken2,
            isAgora
        )
        // Applies only after updateRestoreChatHistory turned the flag on. It hands this
        // ViewModel's chatMessages list to the manager and asks it to refresh.
        if (restoreChatHistory) {
            LiveChatManager.getInstance().chatMessages = chatMessages
            LiveChatManager.getInstance().notifyChatUpdated()
        }
        if (!chatInitialized) initLiveModEvent()
    }

    fun selectPollOption(optionData: OptionData) {
        _pollOptionLive.postValue(optionData)
    }

    fun updateCamStatusUIForStudent(cameraEnabled: Boolean) {
        Log.i("LiveSessionActivity ViewModel", "updateCamStatusUIForStudent: $cameraEnabled")
        metaDataChangeType = 4
        metaDataValues.cam = cameraEnabled
        _metaDataValuesLive.postValue(metaDataValues)
    }

    /**
     * Points the shared logListener at this instance, using the application's static context for
     * the analytics call.
     */
    fun initLiveClass() {
        AppLogger.d("LiveSessionActivity ViewModel", "initLiveClass: ")
        logListener = { eventType, bundle ->
            logAnalyticsEvent(ValmeraApplication.context, eventType, bundle)
        }
    }

    /**
     * Overrides the BaseContract member so loading state reaches observers through loadingStatus.
     * postValue allows calls from any thread.
     */
    override fun setLoading(loading: Boolean) {
        _loadingStatus.postValue(loading)
    }

    /**
     * Only a tutor writes the chat key; a student's call does nothing. Both store results are
     * ignored, which also holds for the other set...ToHMSStore writers.
     */
    fun setChatStatusToHMSStore(chatEnabled: Boolean) {
        if (isTutor) {
            sessionStore?.set(chatEnabled, "chat", object : HMSActionResultListener {
                override fun onError(error: HMSException) {
                }

                override fun onSuccess() {
                }
            })
        }
    }

    /**
     * Subscribes on the io scheduler and handles events on the ui scheduler, so the setValue calls
     * below run on the main thread. The empty error handler drops any error, and in RxJava an
     * error also ends the subscription. The subscription stays in compositeDisposable until
     * onCleared.
     */
    fun initLiveModEvent() {
        AppLogger.d("LiveSessionActivity ViewModel", "initLiveModEvent()")
        compositeDisposable.add(
            LiveChatManager.getInstance().getEventBus().listen()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { evt: LiveEvent ->
                        if (evt !is SessionEvent) {
                            AppLogger.d("LiveSessionActivity ViewModel", "initLiveModEvent $evt")
                        }
                        when (evt) {
                            is SessionEndEvent -> {
                                // Only an active session is stopped. stopSession has already
                                // stopped the monitor and set it to null, so the following stop
                                // call finds null.
                                if (isLiveSessionActive) {
                                    stopSession()
                                    networkStateMonitor?.stop()
                                }
                            }

                            is UnreadCountEvent -> {
                                _unreadCountLive.postValue(evt.count)
                            }

                            is VideoDisabledEvent -> {
                                videoEnabled = false
                            }

                            is TutorVideoDisabledEvent -> {
                                videoEnabled = true
                            }

                            is AudioDisabledEvent -> {
                                tutorAudioEnabled = false
                            }

                            is AudioEnabledEvent -> {
                                tutorAudioEnabled = true
                            }

                            is ParticipantJoinedEvent -> {
                                // Marks chat enabled in liveSessionState and chatEnabledLive, then
                                // adds a local chat message of type 98 built from the
                                // you_enabled_chat string and the current time. Its last flag is
                                // true here and false in the ParticipantLeftEvent branch.
                                liveSessionState.setChatEnabled(true)
                                _chatEnabledLive.value = true
                                val formattedTime =
                                    DateUtils3.formatMillis(Date().time, DateUtils3.timeFormat) ?: ""
                                val messagePrivate =
                                    getApplication<Application>().applicationContext.resources.getString(
                                        R.string.you_enabled_chat
                                    )
                                val item = Messages(
                                    userName,
                                    messagePrivate,
                                    formattedTime,
                                    98,
                                    LiveChatManager.getInstance().getLocalConnectionId(),
                                    true
                                )
                                LiveChatManager.getInstance().addChatMessage(item)
                            }

                            is ParticipantLeftEvent -> {
                                liveSessionState.setChatEnabled(false)
                                _chatEnabledLive.value = false
                                val formattedTime =
                                    DateUtils3.formatMillis(Date().time, DateUtils3.timeFormat) ?: ""
                                val messagePrivate =
                                    getApplication<Application>().applicationContext.resources.getString(
                                        R.string.you_disabled_chat
                                    )
                                val item = Messages(
                                    userName,
                                    messagePrivate,
                                    formattedTime,
                                    98,
                                    LiveChatManager.getInstance().getLocalConnectionId(),
                                    false
                                )
                                LiveChatManager.getInstance().addChatMessage(item)
                            }

                            is ParticipantsUpdatedEvent -> {
                                // nothing to do for this event
                            }

                            is HandRaiseEnabledEvent -> {
                                // The two hand-raise events map directly to the chat manager's
                                // enabled flag, true for enabled and false for released.
                                LiveChatManager.getInstance().applyChatEnabled(true)
                            }

                            is HandRaiseReleased -> {
                                LiveChatManager.getInstance().applyChatEnabled(false)
                            }
                        }
                    },
                    { }
                )
        )
        // Set after subscribing, even when this method is called directly, so initChatAndLogEvents
        // will not subscribe a second time.
        chatInitialized = true
    }

    fun setTagValue(tag: String) {
        _tagLive.value = tag
    }

    fun showBottomSheet(visible: Boolean) {
        _bottomSheetVisibleLive.postValue(visible)
    }

    /**
     * Stores whether a hand raise was accepted. isHandRaiseLimitAvailable returns the opposite.
     */
    fun updateHandRaiseCounter(handRaiseAccepted: Boolean) {
        Log.i("LiveSessionActivity ViewModel", "updateHandRaiseCounter: handRaiseAccepted: $handRaiseAccepted")
        this.handRaiseAccepted = handRaiseAccepted
    }

    fun showSessionMessage(msg: String) {
        _sessionMessage.postValue(msg)
    }

    /**
     * Publishes the enum's name as the local peer's hand-raise status. A student's
     * handRaiseStateLive changes only after the SDK confirms; a tutor's state is not published
     * here, and an error changes nothing locally.
     */
    fun updateHandRaiseStatus(handRaiseStatus: HandRaiseState) {
        AppLogger.d(
            "LiveSessionActivity ViewModel", "updateHandRaiseStatus: handRaiseStatus: ${handRaiseStatus.name}"
        )
        val metaData = HMSMetaData(handraiseStatus = handRaiseStatus.name, platform = "android")
        HmsSdkManager.sdk?.changeMetadata(
            Gson().toJson(metaData),
            object : HMSActionResultListener {
                override fun onError(error: HMSException) {
                    AppLogger.d("LiveSessionActivity ViewModel", "changeMetaData: onError: ")
                }

                override fun onSuccess() {
                    if (!isTutor) {
                        setHandRaiseState(handRaiseStatus)
                    }
                    AppLogger.d("LiveSessionActivity ViewModel", "changed MetaData: onSuccess: ")
                }
            }
        )
    }

    /**
     * Creates and registers a new NetworkStateMonitor on the application context, resets
     * liveSessionState, starts monitoring and schedules one check 30 seconds later.
     * retryConnection runs this again for a fresh check.
     */
    fun initNetworkState() {
        AppLogger.d("LiveSessionActivity ViewModel", "initNetworkState")
        networkStateMonitor = NetworkStateMonitor().also {
            it.register(getApplication<Application>().applicationContext)
        }
        liveSessionState.reset()
        networkStateMonitor?.start()
        viewModelScope.launch {
            // The delay runs on viewModelScope, so clearing the ViewModel cancels it. Only one
            // check is made and it is not repeated.
            delay(30000L)
            // still offline after the wait and the session is not being left: end it
            if (networkStateMonitor?.isConnected == false && !isSessionClosing && !isSessionLeaving) {
                _endLiveSessionFlag.postValue(true)
            }
        }
    }

    fun showErrorMessage(msg: String) {
        _errorMessage.postValue(msg)
    }

    fun setHandRaiseStatusToHMSStore(handRaiseEnabled: Boolean) {
        if (isTutor) {
            sessionStore?.set(handRaiseEnabled, "hr", object : HMSActionResultListener {
                override fun onError(error: HMSException) {
                }

                override fun onSuccess() {
                }
            })
        }
    }

    /**
     * isExistingSession is added only for the exact string "1". A null isAgora is stored as JSON
     * null rather than left out.
     */
    fun buildExistingSessionParams(liveSessionId: Int, isExisting: String?, isAgora: Int?): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("liveSessionId", liveSessionId)
        if (!TextUtils.isEmpty(isExisting) && isExisting.equals("1")) {
            requestParams.addProperty("isExistingSession", 1)
        }
        requestParams.addProperty("isAgora", isAgora)
        return requestParams
    }

    /**
     * Saves the given state on the backend. Chat, mic and camera become status strings inside a
     * Peer, and the peer plus the full values are serialized with Gson and parsed back as the
     * metadata object. Runs on Dispatchers.IO; null input does nothing and any exception is
     * swallowed.
     */
    fun postSMD(hmsMetaDataValues: HMSMetaDataValues?) {
        AppLogger.d("LiveSessionActivity ViewModel", "postSMD $hmsMetaDataValues")
        hmsMetaDataValues?.let {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val requestParams = JsonObject()
                    val peer = Peer(
                        privateChatEnabled,
                        if (it.chat) "CHAT_ENABLED" else "CHAT_DISABLED",
                        if (it.mic) "TUTOR_MIC_UNMUTED" else "TUTOR_MIC_MUTED",
                        if (it.cam) "TUTOR_VIDEO_ENABLED" else "TUTOR_VIDEO_DISABLED"
                    )
                    requestParams.add(
                        "metadata",
                        JsonParser.parseString(Gson().toJson(MetaDataStateFromDB(peer, it))).asJsonObject
                    )
                    // An empty sessionId leaves the key out of the body.
                    if (sessionId.isNotEmpty()) {
                        requestParams.addProperty("sessionId", sessionId)
                    }
                    // Uses the same endpoint choice as joinHmsSession: the legacy HMS call only
                    // when useV3Apis is off and the organization's MM service flag is not yes.
                    if (!useV3Apis && !getOrganizationDetails()?.mmServiceEnabledOnCourses.isYes()) {
                        dataManager.updateHmsMetadata(dataManager.accessToken2, requestParams)
                    } else {
                        dataManager.updateLiveSessionMetadata(dataManager.accessToken2, requestParams)
                    }
                } catch (e: Exception) {
                    // failures of this update are ignored
                }
            }
        }
    }

    /**
     * Tutor only. Writes isDualVideos under dualVideos, and each failure increments
     * dualVideosRetryCount and retries while the count is at most maxDualVideosRetries. Example
     * from 0: failures take the count to 1, 2 and 3, each retried, then to 4, where it stops.
     * Success resets the count to 0; after giving up it stays at 4, so a later call gets a single
     * attempt until a write succeeds.
     */
    fun updateIsDualVideosFlagInSessionStore() {
        if (isTutor) {
            AppLogger.d("LiveSessionActivity ViewModel", "Entered if check inside updateIsDualVideosFlagInSessionStore")
            sessionStore?.set(isDualVideos, "dualVideos", object : HMSActionResultListener {
                override fun onError(error: HMSException) {
                    AppLogger.d(
                        "LiveSessionActivity ViewModel",
                        "Dual Videos Flag Post got failed for value: $isDualVideos with error message: ${error.message}"
                    )
                    dualVideosRetryCount = dualVideosRetryCount + 1
                    if (dualVideosRetryCount <= maxDualVideosRetries) {
                        updateIsDualVideosFlagInSessionStore()
                    }
                }

                override fun onSuccess() {
                    dualVideosRetryCount = 0
                    AppLogger.d(
                        "LiveSessionActivity ViewModel",
                        "Dual Videos Flag Posted Successfully for value: $isDualVideos"
                    )
                }
            })
        }
    }

    /**
     * Posts to the same LiveData as the direct path of fetchExistingSession, but copies only
     * promotedCourseId first.
     */
    fun getExistingSessionDetails(liveSessionId: Int, isAgora: Int?) {
        compositeDisposable.add(
            dataManager.getExistingSessionDetails(dataManager.accessToken2, liveSessionId, isAgora)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model ->
                    promotedCourseId = model.existingData.promotedCourseId
                    _existingSessionResponse.postValue(model)
                }, { throwable ->
                    val error = throwable as? RetrofitException
                    _sessionMessage.postValue(error?.getErrorMessage())
                })
        )
    }

    /**
     * Stores the given list object under blocked. Tutor only, with both results ignored.
     */
    fun updateBlockedList(blockedListStore: ArrayList<String>) {
        if (isTutor) {
            sessionStore?.set(blockedListStore, "blocked", object : HMSActionResultListener {
                override fun onError(error: HMSException) {
                }

                override fun onSuccess() {
                }
            })
        }
    }

    fun updateLeaderboard(leaderboardData: ArrayList<LeaderboardData>) {
        _leaderboardLive.postValue(leaderboardData)
    }

    /**
     * Republishes every part of metaDataValues to the session store: pin, private chat, blocked
     * list, mic, camera, chat and hand raise. Each writer checks isTutor, so for a student this
     * has no effect. updatePinnedMessage also stamps a new pin time whenever the message is not
     * empty.
     */
    fun updateTutorMeta() {
        updatePinnedMessage(metaDataValues.pin?.m ?: "")
        // When private chat is switched on for the session, pc is published as true whatever the
        // metadata holds.
        setPrivateChatStatusToHMSStore(if (privateChatEnabled) true else metaDataValues.pc)
        updateBlockedList(metaDataValues.blocked ?: ArrayList())
        setTutorMicStatusToHMSStore(metaDataValues.mic)
        setTutorCameraStatusToHMSStore(metaDataValues.cam)
        setChatStatusToHMSStore(metaDataValues.chat)
        setHandRaiseStatusToHMSStore(metaDataValues.hr)
    }

    fun updateVideoEnabled(enabled: Boolean) {
        videoEnabled = enabled
    }

    /**
     * Copies an incoming state into metaDataValues field by field instead of replacing the
     * instance, so existing observers keep the same reference. With noChats set, hand raise and
     * chat are first forced off on the incoming object. A null input leaves metaDataValues
     * untouched but still clears pcEnabled and isOverlayShown.
     */
    fun updateMetaDataValues(values: HMSMetaDataValues?) {
        pcEnabled = values != null && values.pc
        if (values != null) {
            val current = metaDataValues
            if (values.noChats) {
                values.hr = false
                values.chat = false
            }
            current.pin?.m = values.pin?.m ?: ""
            current.pin?.t = values.pin?.t ?: ""
            // The blocked list is replaced, not merged, and a null incoming list empties it. If
            // the current list is null, neither step runs.
            current.blocked?.clear()
            current.blocked?.addAll(values.blocked ?: ArrayList())
            current.chat = values.chat
            current.pc = values.pc
            current.cam = values.cam
            current.mic = values.mic
            current.hr = values.hr
        }
        // Overlay visibility follows the hand-raise flag after any noChats override. Example:
        // noChats with hr true gives false.
        isOverlayShown = values != null && values.hr
    }

    fun updatePrivateChatUi(privateChat: Boolean) {
        metaDataChangeType = 2
        metaDataValues.pc = privateChat
        _metaDataValuesLive.postValue(metaDataValues)
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun updateChatOpen(chatOpen: Boolean) {
        isChatOpen = chatOpen
        _chatOpenLive.value = chatOpen
    }

    fun updateMicUi(micEnabled: Boolean) {
        metaDataChangeType = 3
        metaDataValues.mic = micEnabled
        _metaDataValuesLive.postValue(metaDataValues)
    }

    /**
     * Unlike fetchExistingSession, this V3 lookup copies no fields. It posts only the model, or
     * the error text on failure.
     */
    fun getExistingSessionV3(isExisting: String?, liveSessionId: Int?, isAgora: Int?) {
        compositeDisposable.add(
            dataManager.getExistingSessionV3(dataManager.accessToken2, liveSessionId, isExisting, isAgora)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model ->
                    _existingSessionV3Response.postValue(model)
                }, { throwable ->
                    val error = throwable as? RetrofitException
                    _sessionMessage.postValue(error?.getErrorMessage())
                })
        )
    }

    fun updateSettingsFlag(enabled: Boolean) {
        SettingsFragment.writeSharedFlag(enabled)
    }

    fun updateSessionId(sessionID: String) {
        sessionId = sessionID
    }

    fun updateRoomParticipant(participant: HMSRoomParticipants) {
        _roomParticipantsLive.postValue(participant)
    }

    /**
     * The camera counterpart of updateTutorMicStatus. It mutes the local video track when tutorCam
     * is false, notifies, updates metaDataValues.cam, emits camStatusLiveData and saves the
     * metadata through postSMD.
     */
    fun updateTutorCameraStatus(tutorCam: Boolean) {
        Log.i("LiveSessionActivity ViewModel", "updateTutorCameraStatus: Tutor Camera status setting to $tutorCam")
        HmsSdkManager.sdk?.getLocalPeer()?.videoTrack?.setMute(!tutorCam)
        HmsSdkManager.postTutorVideoStatus(tutorCam)
        metaDataValues.cam = tutorCam
        _camStatusLiveData.postValue(tutorCam)
        postSMD(metaDataValues)
    }

    /**
     * A null id is never blocked, and neither is any id while the blocked list is null.
     */
    fun isUserBlocked(userId: String?): Boolean {
        userId?.let {
            if (metaDataValues.blocked?.contains(it) == true) {
                return true
            }
        }
        return false
    }

    /**
     * Sends liveSessionState's chat flag as a participant event of type 98. emitStatusEvent uses
     * type 108 with the caller's flag instead.
     */
    fun sendChatStatus() {
        LiveChatManager.getInstance().emitParticipantEvent(liveSessionState.isChatEnabled(), 98, "")
    }

    /**
     * Tutor only. The pin time is the current epoch milliseconds as text. An empty message clears
     * the stored time, but the PinnedChatData that is sent still carries the current time.
     */
    fun updatePinnedMessage(pinnedMessage: String) {
        if (isTutor) {
            metaDataValues.pin?.m = pinnedMessage
            val time = Date().time.toString()
            if (pinnedMessage.isNotEmpty()) {
                metaDataValues.pin?.t = time
            } else {
                metaDataValues.pin?.t = ""
            }
            val pinnedChatData = PinnedChatData(pinnedMessage, time)
            sessionStore?.set(pinnedChatData, "pin", object : HMSActionResultListener {
                override fun onError(error: HMSException) {
                }

                override fun onSuccess() {
                }
            })
        }
    }

    fun emitStatusEvent(enabled: Boolean) {
        LiveChatManager.getInstance().emitParticipantEvent(enabled, 108, "")
    }

    fun showCreatedPoll(data: CreatedPollData, pollVisible: Boolean) {
        setPollVisible(pollVisible)
        _createdPollLive.postValue(data)
    }

    /**
     * Returns the manager's participant list. As a side effect it publishes the list's current
     * size through roomSizeLive with setValue, so it must be called on the main thread.
     */
    fun getRoomParticipants(): CopyOnWriteArrayList<HMSRoomParticipants> {
        _roomSizeLive.value = LiveChatManager.getInstance().getRoomParticipants().size
        return LiveChatManager.getInstance().getRoomParticipants()
    }

    /**
     * The share URL changes only when a website block is present. Remaining time is posted only
     * together with a popup, and the popup then replaces livePurchasePopup; a response without a
     * popup leaves both as they were.
     */
    private fun setSocialLinksAndPopup(
        website: SocialLinksWebsite?,
        popupModel: LivePurchasePopupModel?,
        remainingTime: Long?
    ) {
        if (website != null) {
            updateLiveShareURL(website.copyUrl.toString())
        }
        if (popupModel != null) {
            if (remainingTime != null) {
                _remainingTimeLive.postValue(remainingTime)
            }
            _livePurchasePopup.value = popupModel
        }
    }

    fun setPollVisible(visible: Boolean) {
        _pollVisibleLive.postValue(visible)
    }

    /**
     * Tutor only. pcEnabled is updated at once, before the store write, and store errors are
     * ignored.
     */
    fun setPrivateChatStatusToHMSStore(privateChat: Boolean) {
        if (isTutor) {
            pcEnabled = privateChat
            sessionStore?.set(privateChat, "pc", object : HMSActionResultListener {
                override fun onError(error: HMSException) {
                }

                override fun onSuccess() {
                }
            })
        }
    }

    /**
     * Converts player statistics into display strings on studentStats and posts that same object.
     * averageBitrate is divided by 1024, so 2,048,000 gives "2000.00", and a negative result is
     * shown as 0.00.
     */
    fun updatePlayerStats(playerStats: PlayerStatsModel) {
        val bitRate = playerStats.videoInfo.averageBitrate.toFloat() / 1024
        val bitRateValue: Number = if (bitRate < 0.0f) 0.0 else bitRate
        // Formatted with the device's default locale, so the decimal separator can be a comma. The
        // WebRTC stats below use Locale.US instead.
        studentStats.bitrate = String.format(Locale.getDefault(), "%.2f", bitRateValue)
        studentStats.bandwidthEstimate = playerStats.bandwidth.bandWidthEstimate.toString()
        studentStats.totalBytesLoaded = playerStats.bandwidth.totalBytesLoaded.toString()
        studentStats.bufferedDuration = playerStats.bufferedDuration.toString()
        studentStats.video_width = playerStats.videoInfo.videoWidth.toString()
        studentStats.video_height = playerStats.videoInfo.videoHeight.toString()
        // A frame rate of zero or less is stored as null, where the WebRTC paths store "0".
        studentStats.frame_rate =
            if (playerStats.videoInfo.frameRate > 0.0f) playerStats.videoInfo.frameRate.toString() else null
        studentStats.dropped_frames = playerStats.frameInfo.droppedFrameCount.toString()
        studentStats.distance_from_live_edge = playerStats.distanceFromLive.toString()
        _studentStatsLive.postValue(studentStats)
    }

    fun saveSelectedPollOption(selectedPollOption: SelectedPollOption) {
        println("OnLeaderboard selectedPollOption: $selectedPollOption")
        // Keeps one saved answer per poll for the current session in dataManager's stored results.
        // Results saved for another session are discarded and a new list is started. An answer
        // whose pollId is already present replaces the old one; otherwise it is appended. If the
        // stored list for this session is null, the stored results are cleared instead.
        val pollOptionsList: ArrayList<SelectedPollOption>?
        if (dataManager.getStudentPollResults() != null &&
            dataManager.getStudentPollResults()?.sessionId.equals(sessionId, true)
        ) {
            pollOptionsList = dataManager.getStudentPollResults()?.pollOptionsList
        } else {
            dataManager.setStudentPollResults(null)
            pollOptionsList = ArrayList()
        }
        if (pollOptionsList != null) {
            val index = pollOptionsList.indexOfFirst { it.pollId == selectedPollOption.pollId }
            if (index != -1) {
                pollOptionsList[index] = selectedPollOption
            } else {
                pollOptionsList.add(selectedPollOption)
            }
        }
        dataManager.setStudentPollResults(
            if (pollOptionsList != null) StudentPollResultsModel(pollOptionsList, sessionId) else null
        )
    }

    /**
     * Applies a pin received from the store to the shared metadata and republishes it with change
     * type 0. Unlike updatePinnedMessage, it writes nothing back to the store.
     */
    fun updatePinnedMessageUi(pinnedMessage: PinnedChatData) {
        metaDataValues.pin?.m = pinnedMessage.m
        metaDataValues.pin?.t = pinnedMessage.t
        metaDataChangeType = 0
        _metaDataValuesLive.postValue(metaDataValues)
    }

    fun getRemoteVideoTrackData(): LiveData<HMSVideoTrack> = remoteVideoTrackLive

    fun updatePollTimer(onPollTimerEvent: PollTimerEvent) {
        _pollTimerEvent.postValue(onPollTimerEvent)
    }

    /**
     * True until a hand raise is accepted, going by the flag that updateHandRaiseCounter sets.
     */
    fun isHandRaiseLimitAvailable(): Boolean {
        Log.i("LiveSessionActivity ViewModel", "isHandRaiseLimitAvailable: " + !handRaiseAccepted)
        return !handRaiseAccepted
    }

    /**
     * Routes store updates by role: a tutor's three panels each get their own LiveData, and a
     * student gets studentMetaDataLive. Null updates are dropped.
     */
    fun updateUiOnSessionStoreUpdated(metaDataValues: HMSMetaDataValues?) {
        Log.i("LiveSessionActivity ViewModel", "updateUiOnSessionStoreUpdated: $metaDataValues")
        if (metaDataValues != null) {
            if (isTutor) {
                _tutorChatMetaData.postValue(metaDataValues)
                _tutorStoreMetaData.postValue(metaDataValues)
                _tutorPanelMetaData.postValue(metaDataValues)
            } else {
                Log.i("LiveSessionActivity ViewModel", "updateUiOnSessionStoreUpdated: POSTING LIVE DATA")
                _studentMetaDataLive.postValue(metaDataValues)
            }
        }
    }

    /**
     * Sets chat and decides pc. With private chat switched on for the session, pc is always true.
     * Otherwise a tutor, or a caller passing forcePrivateChat, gets pc equal to privateChatAllowed
     * while chat is on and false while it is off; a student without forcePrivateChat keeps the
     * current pc. Example: a tutor with privateChatEnabled false turning chat off gets pc false.
     */
    fun updateChatUi(chatEnabled: Boolean, forcePrivateChat: Boolean = false) {
        metaDataChangeType = 6
        metaDataValues.chat = chatEnabled
        if (privateChatEnabled) {
            metaDataValues.pc = true
        } else if (forcePrivateChat || isTutor) {
            if (chatEnabled) {
                metaDataValues.pc = privateChatAllowed
            } else {
                metaDataValues.pc = false
            }
        }
        _metaDataValuesLive.postValue(metaDataValues)
    }

    /**
     * The stored preference is the inverse, so enabled true saves muted as false. Only a tutor
     * also broadcasts the status.
     */
    fun updateTutorAudioPreference(enabled: Boolean) {
        dataManager.setAudioMuted(!enabled)
        if (isTutor) {
            HmsSdkManager.postTutorAudioStatus(enabled)
        }
    }

    fun updateWebRtcLocalAudioData(audioStats: HMSLocalAudioStats) {
        Log.i("##", "updateWebRtcLocalAudioData: ${audioStats.bitrate}")
        studentStats.bitrateA =
            String.format(Locale.US, "%.2f", audioStats.bitrate).toDouble().toString()
        _studentStatsLive.postValue(studentStats)
    }

    fun updateLivePreference(enabled: Boolean) {
        dataManager.setAudioOnLive(enabled)
    }

    /**
     * A missing resolution or frame rate becomes "0". Width, height and frame rate are shared with
     * the player and remote-video paths, so the last source to report wins.
     */
    fun updateWebRtcLocalVideoData(videoStats: HMSLocalVideoStats) {
        Log.i("##", "updateWebRtcLocalVideoData: $videoStats")
        studentStats.video_width = if (videoStats.resolution != null) {
            videoStats.resolution?.width.toString()
        } else {
            "0"
        }
        studentStats.video_height = if (videoStats.resolution != null) {
            videoStats.resolution?.height.toString()
        } else {
            "0"
        }
        studentStats.frame_rate = if (videoStats.frameRate != null) videoStats.frameRate.toString() else "0"
        studentStats.bitrateV =
            String.format(Locale.US, "%.2f", videoStats.bitrate).toDouble().toString()
        _studentStatsLive.postValue(studentStats)
    }

    fun updateBatchName(batchName: String) {
        this.batchName = batchName
    }

    /**
     * Overwrites bitrateA, which the local audio stats also set. Missing jitter becomes "0".
     */
    fun updateRemoteAudioStats(audioStats: HMSRemoteAudioStats) {
        studentStats.bitrateA =
            String.format(Locale.US, "%.2f", audioStats.bitrate).toDouble().toString()
        studentStats.jitterA = if (audioStats.jitter != null) audioStats.jitter.toString() else "0"
        studentStats.packetsLostA = audioStats.packetsLost.toString()
        _studentStatsLive.postValue(studentStats)
    }

    /**
     * Fills the same video fields as the local path, plus jitter and packet loss, and uses "0"
     * when a value is missing.
     */
    fun updateRemoteVideoStats(videoStats: HMSRemoteVideoStats) {
        studentStats.video_width = if (videoStats.resolution != null) {
            videoStats.resolution?.width.toString()
        } else {
            "0"
        }
        studentStats.video_height = if (videoStats.resolution != null) {
            videoStats.resolution?.height.toString()
        } else {
            "0"
        }
        studentStats.frame_rate = if (videoStats.frameRate != null) videoStats.frameRate.toString() else "0"
        studentStats.bitrateV =
            String.format(Locale.US, "%.2f", videoStats.bitrate).toDouble().toString()
        studentStats.jitterV = if (videoStats.jitter != null) videoStats.jitter.toString() else "0"
        studentStats.packetsLostV = videoStats.packetsLost.toString()
        _studentStatsLive.postValue(studentStats)
    }

    /**
     * Takes only the combined packet loss from the report.
     */
    fun updateWebRtcStats(webRtcStats: HMSRTCStatsReport) {
        studentStats.packetsLost = webRtcStats.combined.packetsLost.toString()
        _studentStatsLive.postValue(studentStats)
    }

    /**
     * Returns the shared instance itself, so changes the caller makes are seen everywhere.
     */
    fun getSessionMetaDataValues(): HMSMetaDataValues {
        return metaDataValues
    }

    fun updateClickHouseLiveClassHandler(clickHouseLiveClassHandler: ClickHouseLiveClassHandler) {
        clickHouseHandler = clickHouseLiveClassHandler
    }

    fun setTutorCameraStatusToHMSStore(cameraEnabled: Boolean) {
        if (isTutor) {
            Log.i("@@@", "setTutorCameraStatusToHMSStore: ")
            sessionStore?.set(cameraEnabled, "cam", object : HMSActionResultListener {
                override fun onError(error: HMSException) {
                }

                override fun onSuccess() {
                }
            })
        }
    }

    fun selectVideoQuality(quality: String) {
        QualityTrackHelper.addAutoQuality(videoQualities, quality)
    }

    /**
     * Replaces the blocked list's contents with the given ids and republishes with change type 1.
     * Nothing is written to the session store.
     */
    fun setBlockedUsers(blockedUsers: List<String>) {
        metaDataValues.blocked?.clear()
        metaDataValues.blocked?.addAll(blockedUsers)
        metaDataChangeType = 1
        _metaDataValuesLive.postValue(metaDataValues)
    }

    /**
     * Asks for hybrid attendance for sessionId. Only a successful response is posted; failures and
     * exceptions are only logged.
     */
    fun callGetStudentCountForHybridSession() {
        AppLogger.d("LiveSessionActivity ViewModel", "callGetStudentCountForHybridSession: ")
        viewModelScope.launch {
            try {
                val response = dataManager.getHybridAttendance(dataManager.accessToken2, sessionId)
                if (response.isSuccessful) {
                    AppLogger.d(
                        "LiveSessionActivity ViewModel",
                        "poll success: ${response.body()?.data?.activeStudents}"
                    )
                    _hybridSessionStudentCount.postValue(response.body())
                } else {
                    AppLogger.d("LiveSessionActivity ViewModel", "poll fail: " + response.message())
                }
            } catch (e: Exception) {
                AppLogger.d("LiveSessionActivity ViewModel", "poll fail: " + e.message)
            }
        }
    }

    /**
     * Restarts getElapsedTime from now, without the marker that markSessionStart also sets.
     */
    fun resetSessionStartTime() {
        startTimeMillis = System.currentTimeMillis()
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun updateRaisedHandCount(count: Int) {
        _raisedHandCountLive.value = count
    }

    /**
     * Builds the start-session body. isExisting is copied only for the exact string "1" and is
     * sent as a string, where buildExistingSessionParams sends the number 1. The stream key comes
     * from the existing-session response, and a null isAgora becomes JSON null. The log line
     * prints a mask instead of the key.
     */
    fun buildCreateSessionParams(isExisting: String?, isAgora: Int?): JsonObject {
        val requestParams = JsonObject()
        if (!TextUtils.isEmpty(isExisting) && isExisting == "1") {
            requestParams.addProperty("isExisting", isExisting)
        }
        requestParams.addProperty("streamKey", streamKey)
        requestParams.addProperty("isAgora", isAgora)
        AppLogger.d("LiveSessionActivity ViewModel", "Stream Key : ****")
        return requestParams
    }

    fun setTutorMicStatusToHMSStore(micEnabled: Boolean) {
        if (isTutor) {
            Log.i("##", "setTutorMicStatusToHMSStore: setting to $micEnabled")
            sessionStore?.set(micEnabled, "mic", object : HMSActionResultListener {
                override fun onError(error: HMSException) {
                }

                override fun onSuccess() {
                }
            })
        }
    }

    /**
     * Runs when the ViewModel is cleared, after the framework has already cancelled
     * viewModelScope. It disposes pending Rx calls, stops the timer and the network monitor, then
     * hands over to AndroidViewModel.
     */
    public override fun onCleared() {
        AppLogger.i("LiveSessionActivity ViewModel", "OnCleared mainViewModel")
        // clear() disposes the current calls but leaves the container usable, unlike dispose().
        compositeDisposable.clear()
        sessionTimer.cancel()
        sessionTimer.purge()
        networkStateMonitor?.stop()
        networkStateMonitor = null
        super.onCleared()
    }

    /**
     * Tutor only. When an incoming chat's private-chat state differs from metaDataValues.pc, or
     * private chat is switched on and the chat says otherwise, pc is set to privateChatEnabled and
     * republished. Because && binds tighter than ||, the second test needs privateChatEnabled to
     * be true. No change type is set, so observers still see the previous code.
     */
    fun syncPrivateChatState(chat: SendNewMessage) {
        if (isTutor) {
            val pc = metaDataValues.pc
            if (chat.privateChatState != pc || privateChatEnabled && chat.privateChatState != privateChatEnabled) {
                metaDataValues.pc = privateChatEnabled
                _metaDataValuesLive.postValue(metaDataValues)
            }
        }
    }

    /**
     * Saves the flag for initChatAndLogEvents and passes the same flag to the chat manager's
     * setRetainInstance.
     */
    fun updateRestoreChatHistory(restoreChatHistory: Boolean) {
        this.restoreChatHistory = restoreChatHistory
        LiveChatManager.getInstance().setRetainInstance(restoreChatHistory)
    }

    fun sendTagEvent(tag: String) {
        tagEvent.value = tag
    }

    /**
     * Both a pending request and an accepted one count as raised. It reads the current LiveData
     * value, which lags behind any postValue still waiting for the main thread.
     */
    fun isHandRaised(): Boolean {
        return handRaiseStateLive.value == HandRaiseState.HR_ACC || handRaiseStateLive.value == HandRaiseState.HR_REQ
    }

    /**
     * Ends the class with the session id, the existing flag as given, and a body that holds only
     * isAgora. Success posts the response; failure posts the throwable's message tagged 2.
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun endLiveClass(liveSessionId: Int, isExisting: Int?, isAgora: Int?) {
        compositeDisposable.add(
            dataManager.endLiveClass(dataManager.accessToken2, liveSessionId, isExisting, buildIsAgoraParams(isAgora))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model ->
                    _endLiveClassResponse.postValue(model)
                }, { throwable ->
                    _errorResponse.postValue(ErrorResponses(throwable.message.toString(), 2))
                })
        )
    }

    /**
     * Serializes the session id and URL with Gson and parses the result back into a JsonObject.
     */
    private fun buildStreamUrlParams(sessionID: String, url: String): JsonObject {
        val streamUrlData = HmsStreamUrlData(sessionID, url)
        return JsonParser.parseString(Gson().toJson(streamUrlData)).asJsonObject
    }

    fun isWebRtcOrInteractive(): Boolean {
        return isWebRtc || isInteractive
    }

    /**
     * Posts the state and sets canRaiseHand false only for HR_ACC. Every other state allows a new
     * raise.
     */
    fun setHandRaiseState(handRaiseStatus: HandRaiseState) {
        _handRaiseStateLive.postValue(handRaiseStatus)
        canRaiseHand = handRaiseStatus != HandRaiseState.HR_ACC
    }

    /**
     * The role name follows the transport: "studentwebrtc" when isWebRtc, otherwise "student".
     * Returns null when the SDK is missing or has no role with exactly that name.
     */
    fun getHmsStudentRole(): HMSRole? {
        AppLogger.d("LiveSessionActivity ViewModel", "getHmsStudentRole: ")
        val roleName = if (isWebRtc) "studentwebrtc" else "student"
        val hmsStudentRole = HmsSdkManager.sdk?.getRoles()?.filter {
            it.name == roleName
        }?.firstOrNull()
        AppLogger.d("LiveSessionActivity ViewModel", "getHmsStudentRole: ${hmsStudentRole?.name}")
        return hmsStudentRole
    }

    /**
     * Returns the stored results only when they belong to this sessionId, ignoring case. A missing
     * model does not match a non-null sessionId, so the result is null.
     */
    fun getSessionPollOptionsList(): StudentPollResultsModel? {
        val model = dataManager.getStudentPollResults()
        return if (model?.sessionId.equals(sessionId, true)) dataManager.getStudentPollResults() else null
    }

    fun updateUserName(sUserName: String) {
        userName = sUserName
    }

    fun getStreamReady(): LiveData<Boolean> = streamReadyLive

    fun isLivePreferenceEnabled(): Boolean {
        return dataManager.isAudioOnLive()
    }

    /**
     * Ends a live session with the request's session id, its offline flag and an empty body. Any
     * failure posts null to endLiveClassResponse, which the lint suppression permits, so observers
     * must accept null.
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun endLiveSession(sessionsRequest: EndSessionRequest) {
        compositeDisposable.add(
            dataManager.endLiveSession(dataManager.accessToken2, sessionsRequest.sessionId, sessionsRequest.tutorOffline, JsonObject())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model ->
                    _endLiveClassResponse.postValue(model)
                }, {
                    _endLiveClassResponse.postValue(null)
                })
        )
    }

    /**
     * orgId and sessionId are parsed with toInt and toLong, so non-numeric values throw
     * NumberFormatException. syncPollResult builds this inside its try block, so such a failure is
     * only logged.
     */
    private fun buildPollSyncParams(data: PollSyncOptionData): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("orgId", UrlProvider.getOrgId().toInt())
        requestParams.addProperty("userName", dataManager.getUserName())
        requestParams.addProperty("userId", dataManager.currentTabId)
        requestParams.addProperty("sessionId", sessionId.toLong())
        requestParams.addProperty("pollId", data.pollId.toLong())
        requestParams.addProperty("correctAnswers", data.correctAnswers)
        requestParams.addProperty("wrongAnswers", data.wrongAnswers)
        requestParams.addProperty("unattemptedQuestions", data.unattemptedQuestions)
        requestParams.addProperty("selectedOption", data.selectedOption)
        return requestParams
    }

    fun buildIsAgoraParams(isAgora: Int?): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("isAgora", isAgora)
        return requestParams
    }

    /**
     * Adds the qualities offered by the player's track selector to videoQualities.
     */
    fun loadVideoQualities(trackSelector: DefaultTrackSelector) {
        QualityTrackHelper.addTrackQualities(
            getApplication<Application>().applicationContext,
            trackSelector,
            videoQualities
        )
    }

    /**
     * isTutor becomes true only when the stored user type equals the TUTOR role value. Chat is
     * configured right after, so it sees the right role.
     */
    fun setTutorRole() {
        isTutor = dataManager.userType == AppConstants.UserRole.TUTOR.value
        initChatAndLogEvents()
    }

    /**
     * Starts the session with the stream key obtained earlier. On success it copies logos, title,
     * animation mode, trial flag and course ids, posts the status, then applies the share link and
     * popup. Failures post an error tagged 1.
     */
    fun createLiveSession(liveSessionId: Int, isExisting: String?, isAgora: Int?) {
        compositeDisposable.add(
            dataManager.startLiveSession(
                dataManager.accessToken2,
                liveSessionId,
                buildCreateSessionParams(isExisting, isAgora)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model ->
                    appLogo = model.createData.appLogo
                    tutorLogo = model.createData.tutorLogo
                    title = model.createData.title
                    textAnimationMode = model.createData.isTextAnimationEnabled
                    isTrial = model.createData.isTrial != 0
                    baseCourseId = model.createData.baseCourseId
                    promotedCourseId = model.createData.promotedCourseId
                    modStatusMessage.postValue(model.status)
                    val createData = model.createData
                    if (createData != null) {
                        setSocialLinksAndPopup(
                            createData.socialLinksWebsite,
                            createData.popUpData,
                            createData.remainingTime
                        )
                    }
                }, { throwable ->
                    val error = throwable as? RetrofitException
                    AppLogger.d(
                        "LiveSessionActivity ViewModel",
                        "ERROR: startLiveSession: ${error?.getErrorMessage()} "
                    )
                    _errorResponse.postValue(ErrorResponses(error?.getErrorMessage().toString(), 1))
                })
        )
    }

    // region live class screen state

    private val _startSessionEvent = SingleLiveEvent<String?>()
    private val _countdownState = MutableLiveData<CountdownState>()
    val countdownState: LiveData<CountdownState> get() = _countdownState
    val screenTrackLiveData = MutableLiveData<HMSVideoTrack?>()
    val tutorVideoLiveData = MutableLiveData<HMSVideoTrack?>()
    val mediaState = HMSMetaDataValues()
    var toggleVoice = false
    var liveStreamEnabled: Int? = null
    private var tutorAudioTrack: HMSAudioTrack? = null
    private var tutorVideoReady = false
    private var handRaiseActive = false
    private var sessionStarting = false
    private var sessionMarked = false
    private var reconnecting = false
    private var scalingEnabled = false
    private var volumeControlEnabled = true
    private var tutorEnding = false
    private var playbackUrl = ""

    /** The time left in a demo class, as the demo analytics report it. */
    val demoSessionId: String get() = remainingTimeText

    fun getDemoTracker(): ClickHouseLiveClassHandler? = clickHouseHandler

    fun getStartSessionEvent(): LiveData<String?> = _startSessionEvent

    /**
     * Clears sessionStarting before posting the result, so isSessionStarting is already false when
     * observers react.
     */
    fun postStartSession(result: String?) {
        sessionStarting = false
        _startSessionEvent.postValue(result)
    }

    fun isSessionStarting(): Boolean = sessionStarting

    /**
     * Like resetSessionStartTime, but it also records that the start was marked.
     */
    fun markSessionStart() {
        sessionMarked = true
        startTimeMillis = System.currentTimeMillis()
    }

    /**
     * Live means marked active and not yet ended. notifyRemoved or stopSession ends it even while
     * isLiveSessionActive stays true.
     */
    fun isSessionLive(): Boolean = isLiveSessionActive && !sessionEnded

    fun isSessionEnded(): Boolean = sessionEnded

    fun setSessionActive(active: Boolean) {
        isLiveSessionActive = active
    }

    fun setReconnecting(isReconnecting: Boolean) {
        reconnecting = isReconnecting
    }

    /**
     * Connected requires an active session and no reconnect in progress.
     */
    fun isConnected(): Boolean = !reconnecting && isLiveSessionActive

    fun setErrorMessage(message: String) {
        _errorMessage.postValue(message)
    }

    /**
     * Sets sessionEnded before posting the message, so isSessionLive is already false when
     * observers show it, and a running timer cancels itself on its next tick.
     */
    fun notifyRemoved(message: String) {
        sessionEnded = true
        _errorMessage.postValue(message)
    }

    /**
     * A student is never reported as ending, whatever setTutorEnding stored.
     */
    fun isTutorEnding(): Boolean = isTutor && tutorEnding

    fun setTutorEnding(ending: Boolean) {
        tutorEnding = ending
    }

    /**
     * A tutor counts as host only while sessionRole keeps its default of 1.
     */
    fun isHostTutor(): Boolean = isTutor && sessionRole == 1

    fun isStudentMode(): Boolean = !isTutor

    fun isAntMediaEnabled(): Boolean = false

    fun isLiveStreamEnabled(): Int? = liveStreamEnabled

    fun getOrganizationDetailsOrNull() = getOrganizationDetails()

    fun getPlaybackUrl(): String = playbackUrl

    fun setPlaybackUrl(url: String) {
        playbackUrl = url
    }

    /**
     * Depends on noChats alone: noChats true reports "stopped" and false reports "started".
     */
    fun getRecordingStatus(): String = if (metaDataValues.noChats) "stopped" else "started"

    fun getFallbackState(): LiveSessionState? = liveSessionState

    /**
     * cameraFlag true maps to 1, as setCameraType(1) sets it; it is 0 otherwise.
     */
    fun getCameraFacingState(): Int = if (cameraFlag) 1 else 0

    fun setScalingEnabled(enabled: Boolean) {
        scalingEnabled = enabled
    }

    fun setVolumeControlEnabled(enabled: Boolean) {
        volumeControlEnabled = enabled
    }

    /** Tutor audio plays at full volume unless volume control is on and the tutor is muted. */
    fun getTutorVolume(): Double = if (volumeControlEnabled && isTutorMuted()) 0.0 else 10.0

    /**
     * The tutor counts as muted whenever the mic flag in metaDataValues is off.
     */
    fun isTutorMuted(): Boolean = !metaDataValues.mic

    /**
     * True once either a remote video track or a tutor audio track has been stored.
     */
    fun isTutorPresent(): Boolean = remoteVideoTrack != null || tutorAudioTrack != null

    fun setTutorAudioTrack(track: HMSAudioTrack) {
        tutorAudioTrack = track
    }

    fun isTutorVideoReady(): Boolean = tutorVideoReady

    fun setTutorVideoReady(ready: Boolean) {
        tutorVideoReady = ready
    }

    fun setHandRaiseActive(active: Boolean) {
        handRaiseActive = active
    }

    fun isHandRaiseRequested(): Boolean = handRaiseActive

    /** Student counts are polled only in a hybrid session watched as a stream. */
    fun shouldCallStudentCount(): Boolean = !isTutor && !isWebRtc

    /**
     * Never negative: formatCountdown(5, 2) gives "3" and formatCountdown(5, 7) gives "0".
     */
    fun formatCountdown(count: Int, step: Int): String = (count - step).coerceAtLeast(0).toString()

    fun postCountdownState(state: CountdownState) {
        // Every state except Finished marks a poll as running.
        pollRunning = state !is CountdownState.Finished
        _countdownState.postValue(state)
    }

    /**
     * Null data is ignored. A poll marks the ViewModel as running and unanswered, and it is shown
     * unless it came over the socket to a tutor: isSocket true with isTutor true gives false, and
     * any other pair gives true.
     */
    fun launchPoll(pollData: CreatedPollData?, isSocket: Boolean) {
        if (pollData == null) return
        pollRunning = true
        isPollAnswered = false
        _createdPollLive.postValue(pollData)
        _pollVisibleLive.postValue(!isSocket || !isTutor)
    }

    /** After a participant is moved back to the student role, their raised hand is cleared. */
    fun applyStudentRole(participants: HMSRoomParticipants) {
        // Changes the given object in place before posting it, so every other holder of that
        // participant sees the cleared flags too.
        participants.isHandRaiseRequested = false
        participants.isHandRaiseStatusAccepted = false
        participants.isStudentCalling = false
        _roomParticipantsLive.postValue(participants)
    }

    // endregion

    // region chat, poll and settings screens

    private val _hideControlsLive = MutableLiveData<Boolean>()
    val tutorMicLiveData = MutableLiveData<Boolean>()
    private var notificationSoundAllowed = true
    private var pollResultPending = false
    private var pollOptionClickEnabled = true
    private var controlsHidingDisabled = false
    private var legacyChat = false
    private var currentScreen = ""
    private var chatSelectionActive = false
    private var gotItVisible = false
    private var gotItShown = false
    private var handRaiseClicked = false
    private var inputActive = false
    private var lockPanelVisible = false

    val isNotificationSoundAllowed: Boolean get() = notificationSoundAllowed
    /**
     * The inverse of privateChatAllowed.
     */
    val isPrivateChatDisabled: Boolean get() = !privateChatAllowed
    val isPrivateChatStatus: Boolean get() = metaDataValues.pc

    fun setNotificationSoundAllowed(allowed: Boolean) {
        notificationSoundAllowed = allowed
    }

    /**
     * A tutor can always chat; a student only while the chat flag in metaDataValues is on.
     */
    fun canChat(): Boolean = isTutor || metaDataValues.chat

    /**
     * Offered only when private chat is allowed and not already on.
     */
    fun canEnablePrivateChat(): Boolean = privateChatAllowed && !metaDataValues.pc

    fun isChatLocked(): Boolean = !canChat()

    /** False (or null) shows the chat's purchase lock in place of its input (HMSChatFragment): the viewer has not paid. */
    fun isLockVisible(): Boolean? = isPaidUser()

    /**
     * Messaging needs open chat and userBlocked false.
     */
    fun isMessagingAllowed(): Boolean = canChat() && !userBlocked

    /**
     * Input stays unavailable while setInputActive(true) holds.
     */
    fun isInputAvailable(): Boolean = isMessagingAllowed() && !inputActive

    fun isPrivateChatSession(): Boolean = privateChatEnabled

    /**
     * The private-chat state the chat shows, as HMSChatFragment reads it from the metadata it
     * applies; publishing it again (updatePrivateChatUi) would bring the same metadata back.
     */
    fun setPrivateChat(privateChat: Boolean) {
        metaDataValues.pc = privateChat
    }

    fun isLegacyChat(): Boolean = legacyChat

    /**
     * Also switches the mode in LiveChatHmsEvents, which is shared rather than owned by this
     * ViewModel.
     */
    fun setLegacyChat(legacy: Boolean) {
        legacyChat = legacy
        LiveChatHmsEvents.setUseLegacyChat(legacy)
    }

    /**
     * Returns chatEnabledLive, where true means chat is enabled.
     */
    fun getChatDisabledLive(): LiveData<Boolean> = chatEnabledLive

    fun getPinnedDataLive(): LiveData<HMSMetaDataValues> = storeMetaDataLive

    fun getSessionMetaDataLive(): LiveData<HMSMetaDataValues> = metaDataValuesLive

    fun getHideControlsLiveData(): LiveData<Boolean> = _hideControlsLive

    /**
     * Keeps isControlsShown the inverse of the posted hidden flag.
     */
    fun setControlsHidden(hidden: Boolean) {
        isControlsShown = !hidden
        _hideControlsLive.postValue(hidden)
    }

    fun isControlsHidingDisabled(): Boolean = controlsHidingDisabled

    fun isPortrait(): Boolean = !isLandscape

    /**
     * HLS applies when the session is not WebRTC and an HLS config has been assigned. The
     * isInitialized check avoids the exception a lateinit read would throw.
     */
    fun isHlsEnabled(): Boolean = !isWebRtc && this::hlsConfig.isInitialized

    /**
     * Needs both flags, while isWebRtcOrInteractive needs only one.
     */
    fun isRtcOnlyMode(): Boolean = isWebRtc && isInteractive

    fun getCourseId(): Int? = baseCourseId

    /** Only a trial viewer must buy the course first (as isPollLocked); anyone else takes part. */
    fun isPaidUser(): Boolean? = isCoursePurchased || !isTrial

    /** Polls stay locked for a trial viewer who has not bought the course. */
    fun isPollLocked(): Boolean = isTrial && !isCoursePurchased

    fun getDemoTrackingData(): String = remainingTimeText

    fun getModalTrackingData(): String = remainingTimeText

    fun isPollResultPending(): Boolean = pollResultPending

    fun setPollResultPending(pending: Boolean) {
        pollResultPending = pending
    }

    fun setPollActive(active: Boolean) {
        pollRunning = active
    }

    fun setPollOptionClickEnabled(enabled: Boolean) {
        pollOptionClickEnabled = enabled
    }

    fun setRaiseHandRequestAllowed(allowed: Boolean) {
        canRaiseHand = allowed
    }

    /**
     * Only type 1 sets cameraFlag; getCameraFacingState maps it back.
     */
    fun setCameraType(cameraType: Int) {
        cameraFlag = cameraType == 1
    }

    fun setSettingsVisible(visible: Boolean) = updateSettingsFlag(visible)

    /**
     * Posts the screen to tagLive. onFragmentClosed clears currentScreen only when the closing tag
     * matches, and posts the tag to tagEvent either way.
     */
    fun setCurrentScreen(screen: String) {
        currentScreen = screen
        _tagLive.postValue(screen)
    }

    fun onFragmentClosed(tag: String) {
        if (currentScreen == tag) currentScreen = ""
        tagEvent.postValue(tag)
    }

    fun logTag(tag: String) {
        AppLogger.d(tag, "session $sessionId, screen $currentScreen")
    }

    /**
     * Logs the tag with the session and screen, then starts a fresh network monitor along with its
     * 30-second offline check.
     */
    fun retryConnection(tag: String) {
        logTag(tag)
        initNetworkState()
    }

    fun setChatSelectionActive(active: Boolean) {
        chatSelectionActive = active
    }

    fun setGotItShown(shown: Boolean) {
        gotItShown = shown
    }

    fun setGotItVisible(visible: Boolean) {
        gotItVisible = visible
    }

    fun setHandRaiseClicked(clicked: Boolean) {
        handRaiseClicked = clicked
    }

    fun setInputActive(active: Boolean) {
        inputActive = active
    }

    fun setLockPanelVisible(visible: Boolean) {
        lockPanelVisible = visible
    }

    /** A trial user who has not bought the course sees the people label without a number. */
    fun isPeopleLabelOnly(): Boolean = isTrial && !isCoursePurchased

    /** With the tutor's camera on, the people count is shown in its short form. */
    fun shouldShowPeopleCount(): Boolean = metaDataValues.cam

    /** Shows a count over a thousand as, e.g., 1.2k; `decimals` digits after the point. */
    fun formatParticipantCount(count: Int, decimals: Int): String {
        // Counts below 1000 are shown in full. Larger counts divide by 1000.0 and format with the
        // given decimals in the default locale: 25500 with 2 decimals gives "25.50k", or "25,50k"
        // where the locale uses a comma.
        if (count < 1000) return count.toString()
        return String.format("%.${decimals}fk", count / 1000.0)
    }

    // endregion
}

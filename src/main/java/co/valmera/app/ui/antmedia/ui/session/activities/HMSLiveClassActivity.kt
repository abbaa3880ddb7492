/*
 * Builds and runs one live class from intent extras. onCreate injects, binds the layout to
 * HMSLiveClassViewModel and creates the player and room fragment, then calls startClass.
 * startClass copies the extras into the view model and subscribes to its LiveData. The tutor path
 * creates the session, and a student path loads its details. A join response drives joinRoom,
 * which builds the LiveSessionPresenter, gives its HMS SDK to LiveChatHmsEvents, and receives room
 * callbacks through roomEvents. Flags such as sessionEnded and sessionActive are mirrored into the
 * view model. Delayed work posted on handler or lifecycleScope is dropped in onDestroy.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics2.ErrorCode
import app.constants.AppLogger
import app.constants.SecureLayer
import app.dialog2.LiveExoPlayer
import app.hms.viewmodel.HMSLiveClassViewModel
import app.live.settings.RoomFragment2
import app.rtc.LiveSessionPresenter
import app.ui.binding.VideoCallBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.antmedia.CreatedPollData
import co.valmera.app.data.model.antmedia.HMSRoomParticipants
import co.valmera.app.data.model.antmedia.OptionData
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.ui.base.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import live.chat.LiveChatHmsEvents
import live.chat2.LiveChatManager
import live.hms.video.error.HMSException
import android.widget.TextView
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import app.constants.AppConstants
import app.live.settings.HMSChatFragment
import app.live.settings.LivePollFragment
import app.live.settings.OptionIndexComparator
import app.livesession.LiveEventType
import app.rtc.RtcErrorModel
import app.rtc.RtcManagerModel
import app.rtc.RtcMessageModel
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.antmedia.PollSyncOptionData
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.ui.antmedia.ui.session.rtc.models.ChatMessage
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCConfig
import java.util.concurrent.CopyOnWriteArrayList
import requests.LiveSessionDetailsRequest
import app.constants.LiveClassTimeHelper
import app.ui.binding.PurchaseBinding
import app.hms.buycourse.HMSBuyCourseLiveClassFragment
import kotlin.jvm.internal.Ref
import app.dialog.callback.LifecycleCallback
import app.dialogs.ConfirmDialogFragment
import app.live.settings.HmsSettingsFragment
import app.liveclass.demo.HandRaiseState
import requests.EndSessionRequest

/**
 * The live class screen: plays the tutor's stream (HLS through liveExoPlayer, or the room's
 * WebRTC tracks), and hosts the chat, room, poll and settings fragments. Its jobs and callbacks
 * live in the files beside it and act on the screen through the members below.
 */
class HMSLiveClassActivity : BaseActivity() {

    /**
     * Assigned in onCreate before startClass runs, so any member that reads it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mLiveSessionViewModel: HMSLiveClassViewModel
    /**
     * Created in onCreate. updateSeekPosition still checks isLiveExoPlayerInitialized before
     * seeking.
     */
    lateinit var liveExoPlayer: LiveExoPlayer
    lateinit var roomFragment: RoomFragment2
    /**
     * Starts out pointing at the same instance as roomFragment.
     */
    lateinit var secondaryFragment: Fragment

    @JvmField
    var binding: VideoCallBinding? = null
    val videoCallBinding: VideoCallBinding? get() = binding

    var rtcManager: LiveSessionPresenter? = null
    var harmfulAppsDialog: AlertDialog? = null
    var connectionErrorDialog: AlertDialog? = null
    var errorDialog: AlertDialog? = null
    private var endErrorDialog: AlertDialog? = null
    var snackbar: Snackbar? = null
    var lastMuteMessage: String? = null

    var isConnected = false
    var isLiveStarted = false
    var isUserSeeking = false
    var cameraFlag = 0
    var layoutMode = 0
    var endSessionPayload: JsonObject = JsonObject()

    var pollData: CreatedPollData? = null
    var pollOptions: ArrayList<OptionData> = arrayListOf()
    var pollDurationMillis = 0L

    /**
     * Bound to the main looper, so every postDelayed action here runs on the UI thread. onDestroy
     * removes them all.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var timedTask: Job? = null
    private var countdownTimer: CountDownTimer? = null
    private var countdownActive = false
    private var reconnecting = false
    private var errorDialogShown = false
    private var networkOverlayShown = false
    private var sessionEnded = false
    private var sessionActive = false
    /**
     * Read only through isSessionAlreadyMarked, which returns the old value and then sets it.
     */
    private var sessionMarked = false
    private var streamingEnabled = false
    private var retryVisible = false
    private var videoMode = 0
    private var playbackUrl: String? = null
    /**
     * updateParticipantList swaps the whole list rather than editing it, so a reader holding the
     * old reference keeps a stable copy.
     */
    private var participants = CopyOnWriteArrayList<HMSRoomParticipants>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first, ahead of the ViewModelProvider call that reads viewModelFactory.
        getActivityComponent().injectHmsLiveClass(this)
        // Installed before setContentView, because emoji views in the layout need a provider when
        // they are inflated.
        EmojiManager.install(GoogleEmojiProvider())
        mLiveSessionViewModel = ViewModelProvider(this, viewModelFactory)[HMSLiveClassViewModel::class.java]
        binding = DataBindingUtil.setContentView(this, R.layout.layout_video_call)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding?.lifecycleOwner = this
        binding?.setViewModel(mLiveSessionViewModel)
        liveExoPlayer = LiveExoPlayer(this)
        roomFragment = RoomFragment2()
        secondaryFragment = roomFragment
        // The purchase prompt (from the chat's lock, a poll or the demo's time-up) closes once Buy now, the course or a coupon is taken.
        supportFragmentManager.addFragmentOnAttachListener { _, f ->
            (f as? HMSBuyCourseLiveClassFragment)?.setCallback(object : HMSBuyCourseLiveClassFragment.ActionListener {
                // Each purchase dialog attached to this activity gets this listener. It dismisses
                // with state loss allowed, so a dismissal after onSaveInstanceState does not
                // throw.
                override fun onActionTaken() = f.dismissAllowingStateLoss()
            })
        }
        lifecycleScope.launch {
            // The check runs with an empty package list. Its outcome goes to
            // BlockedPackagesCallback, which holds both the coroutine scope and this activity.
            SecureLayer(this@HMSLiveClassActivity).isSecure(arrayListOf(), BlockedPackagesCallback(this, this@HMSLiveClassActivity))
        }
        // Called last, after the binding, player and room fragment exist, because its observers
        // and click handlers use them.
        startClass()
    }

    private val chatFragment: HMSChatFragment by lazy { HMSChatFragment.newInstance() }
    private val pollFragment: LivePollFragment by lazy { LivePollFragment.newInstance() }

    /**
     * The class this screen is for (PARAM_LIVE_SESSION_ID, in PARAM_BATCH_NAME's batch): its tutor
     * starts it, then each user joins its room with the token the join answers with. The chat
     * shows once joined; a poll shows when one comes, and the answer picked is sent.
     */
    private fun startClass() {
        // Without a session id the method returns before any observer or click handler is
        // attached, leaving only the bare layout. newIntent passes a null id straight through to
        // this extra.
        val sessionId = intent.getStringExtra("PARAM_LIVE_SESSION_ID") ?: return
        val vm = mLiveSessionViewModel
        vm.updateSessionId(sessionId)
        // A user model with no name is stored as an empty string.
        vm.updateUserName(vm.getUserModel().name ?: "")
        vm.updateBatchName(intent.getStringExtra("PARAM_BATCH_NAME") ?: "")
        vm.setTutorRole()
        // newIntent never sets this extra, so a screen opened through it starts with private chat
        // off.
        if (intent.getBooleanExtra("PARAM_PRIVATE_CHAT", false)) {
            vm.updatePrivateChatUi(true)
            vm.setPrivateChatStatusToHMSStore(true)
        }
        findViewById<TextView>(R.id.tvVideoMessage)?.text = intent.getStringExtra("PARAM_BATCH_NAME")
        vm.errorResponse.observe(this) { showError(it.message) }
        // Every join response rebuilds the room connection. A null token becomes an empty string
        // inside joinRoom.
        vm.joinHmsSessionResponse.observe(this) { joinRoom(it.data?.token) }
        // Only a true value acts here. A false value does not hide the poll panel.
        vm.pollVisibleLive.observe(this) { visible -> if (visible) showFragment(pollFragment) }
        // answerPoll quietly ignores a picked option when no poll has arrived yet in pollData.
        vm.pollOptionLive.observe(this) { answerPoll(it) }
        findViewById<View>(R.id.tvLiveSessionChat)?.setOnClickListener { showFragment(chatFragment) }
        findViewById<View>(R.id.tvPolls)?.setOnClickListener { showFragment(pollFragment) }
        // The side menu's people, settings, course prompt and hand raise; a tutor's end button ends the class for all.
        findViewById<View>(R.id.tvPeople)?.setOnClickListener { showFragment(roomFragment) }
        findViewById<View>(R.id.tvSettings)?.setOnClickListener { showFragment(settingsFragment) }
        findViewById<View>(R.id.tvBuyCourse)?.setOnClickListener {
            HMSBuyCourseLiveClassFragment.newInstance(false).show(supportFragmentManager, HMSBuyCourseLiveClassFragment.TAG)
        }
        findViewById<View>(R.id.ivHandRaise)?.setOnClickListener { raiseHand() }
        // A panel's close (the settings' or the people's) hands the container back to the chat.
        vm.tagLive.observe(this) { showFragment(chatFragment) }
        // isTutor is read after setTutorRole, so the end button is wired only when that call left
        // the user marked as tutor.
        if (vm.isTutor) binding?.captionBinding?.endClassButton?.setOnClickListener { confirmEndClass() }
        // Any moderation status message triggers a fresh join with an empty ParamList. Its
        // response then flows through joinRoom again.
        vm.modStatusMessage.observe(this) { vm.joinHmsSession(ParamList()) }
        // A demo's time left (with its purchase prompt): the timer bar counts it down, and time-up shows the prompt.
        vm.remainingTimeLive.observe(this) { millis ->
            val tick = DemoTimerTick(Ref.IntRef(), this, binding?.toolbarBinding ?: PurchaseBinding.bind(findViewById(R.id.ll_timer)))
            lifecycleScope.launch { LiveClassTimeHelper.startTimer(millis).collect { tick(it) } }
        }
        // Both branches need a numeric session id, since toInt() throws NumberFormatException
        // otherwise. getSessionId, by contrast, falls back to 0.
        if (vm.isTutor) {
            // When PARAM_IS_AGORA is missing, as with newIntent, the provider type falls back to
            // the Agora class type.
            vm.createLiveSession(sessionId.toInt(), null, intent.getIntExtra("PARAM_IS_AGORA", AppConstants.LiveClassProvider.AGORA.liveClassType))
        } else {
            // The class's details (a trial's course and its purchase prompt) come before the chat that locks on them.
            vm.getLiveSessionDetails(LiveSessionDetailsRequest(sessionId.toInt()))
        }
    }

    /**
     * The arguments are read once, the first time the panel is shown. Later changes to chat,
     * sound, hand-raise or camera state in the view model do not reach this instance.
     */
    private val settingsFragment: HmsSettingsFragment by lazy {
        val vm = mLiveSessionViewModel
        HmsSettingsFragment.newInstance(vm.canChat(), vm.isNotificationSoundAllowed, vm.isTutor, false, true,
            vm.getSessionMetaDataValues().hr, vm.getCameraFacingState(), false)
    }

    /** A student's hand goes up (the room sees it in their metadata); a raised one is withdrawn once confirmed. */
    private fun raiseHand() {
        val vm = mLiveSessionViewModel
        // Tutors cannot raise a hand, so the button does nothing for them.
        if (vm.isTutor) return
        if (vm.isHandRaised()) {
            val dialog = ConfirmDialogFragment.newInstance(getString(R.string.no), getString(R.string.yes), getString(R.string.withdraw_hand_raise), null)
            // The withdrawal on Yes is carried out by HandRaiseDialogListener, which is given both
            // the dialog and this activity.
            dialog.listener = HandRaiseDialogListener(dialog, this)
            dialog.show(supportFragmentManager, ConfirmDialogFragment.TAG)
        } else {
            // Marks the hand active locally and sends the HR_REQ state, which is what the room
            // sees.
            vm.setHandRaiseActive(true)
            vm.updateHandRaiseStatus(HandRaiseState.HR_REQ)
        }
    }

    /** Once the tutor confirms, the class is ended; the answer closes the dialog and the screen. */
    private fun confirmEndClass() {
        val dialog = ConfirmDialogFragment.newInstance(getString(R.string.cancel), getString(R.string.end_class), getString(R.string.end_live_class_for_all), null)
        dialog.listener = object : LifecycleCallback {
            override fun onStart() {
                // The room ends for all (its students' screens close), and the class is marked ended.
                mLiveSessionViewModel.setTutorEnding(true)
                // The room connection is stopped before the end request goes out. A join that
                // never happened leaves rtcManager null, and the stop is skipped.
                rtcManager?.stopSession()
                mLiveSessionViewModel.endLiveSession(EndSessionRequest(getSessionId(), 0))
            }

            override fun onStop() = dialog.dismiss()
        }
        // The response handler holds the dialog so it can close it when the end request answers.
        val handler = EndSessionResponseHandler(this, dialog)
        mLiveSessionViewModel.endLiveClassResponse.observe(this) { handler(it) }
        dialog.show(supportFragmentManager, ConfirmDialogFragment.TAG)
    }

    private fun joinRoom(token: String?) {
        // A new presenter replaces rtcManager on every join.
        val rtc = LiveSessionPresenter()
        rtcManager = rtc
        val name = mLiveSessionViewModel.getUserModel().name ?: ""
        // initialize must come before getHmsSdk. It also registers roomEvents, through which this
        // presenter reports chat, polls, errors and the end of the room.
        rtc.initialize(this, RtcManagerModel("hms", getSessionId().toString(), isTutor(), name, token ?: "", false), roomEvents)
        // Hands the SDK over before anything reads LiveChatHmsEvents.sdk, such as leaveRoom and
        // refreshCameraState.
        LiveChatHmsEvents.setSdk(rtc.getHmsSdk())
        joinChatRoom()
        rtc.applyConfig(RTCConfig(name, token, null))
        // Marks the session active and turns the view model's loading flag on. finishSessionSetup
        // later clears it.
        startLiveSession()
        showFragment(chatFragment)
    }

    /** The picked answer of the poll shown, sent with whether it is the right one. */
    private fun answerPoll(option: OptionData) {
        val poll = pollData ?: return
        // The answer is the position, in the sorted option list, of the option whose index matches
        // the picked one. It is -1 when the poll has no options or no match. For example, if the
        // sorted order is B, A, C and A is picked, the answer is 1.
        val picked = poll.optionList?.sortedWith(OptionIndexComparator())?.indexOfFirst { it.index == option.index } ?: -1
        val correct = poll.correctAnswer
        // The second field is 1 on a right answer, and the third is 1 only when a correct answer
        // exists and differs. For example, correct 2 and picked 2 gives 1,0. Correct 2 and picked
        // 0 gives 0,1. A null correct answer gives 0,0.
        mLiveSessionViewModel.syncPollResult(
            PollSyncOptionData(poll.pollId.toString(), if (correct == picked) 1 else 0, if (correct != null && correct != picked) 1 else 0, 0, picked)
        )
    }

    /** What the room tells the screen: its chat and the polls launched in it. */
    private val roomEvents = object : RoomEvents {
        override fun handleEvent(hmsMessage: RtcMessageModel) {
            val model = hmsMessage.message
            // One message can carry both metadata and a chat, so both checks run. New metadata
            // replaces pollData before InitPollDataAction reads it.
            model.getMetadata()?.let { metaData ->
                pollData = metaData.pollData.poll
                lifecycleScope.launch { InitPollDataAction(true, this@HMSLiveClassActivity).invoke(this) }
            }
            model.getNewChat()?.chatMessage?.let { addChatMessage(it) }
        }

        override fun addChatMessage(message: ChatMessage) {
            // Every room chat is stored as an incoming message. The user fields may be null when
            // the sender is missing.
            LiveChatManager.getInstance().addChatMessage(
                Messages(message.user?.name, message.message, message.sentAt, LiveEventType.INCOMING_MESSAGE.ordinal, message.user?.userId, true, message.user?.imageUrl)
            )
        }

        // The toast text is ignored. This callback only marks the screen as connected.
        override fun showToast(errMsg: String) = onConnected()

        override fun showError(errMsg: String?) {
            errMsg?.let { this@HMSLiveClassActivity.showError(it) }
        }

        override fun showDialog(errModel: RtcErrorModel) = this@HMSLiveClassActivity.showError(errModel.errorMessage)

        override fun finishScreen() = finishSession()

        // A reset request from the room closes the screen, just as finishScreen does.
        override fun resetSession() = finishSession()

        override fun refreshUi() = this@HMSLiveClassActivity.refreshUi()
    }

    override fun onDestroy() {
        // Cancelling these, and removing every pending handler post, stops a delayed
        // finishSession, refreshUi or snackbar dismissal from running against a destroyed
        // activity.
        timedTask?.cancel()
        countdownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun getBinding(): VideoCallBinding? = binding

    /**
     * Falls back to 0 when the stored id is not numeric.
     */
    fun getSessionId(): Int = mLiveSessionViewModel.sessionId.toIntOrNull() ?: 0

    fun getUserName(): String = dataManager.getUserName()

    fun isTutor(): Boolean = mLiveSessionViewModel.isTutor

    fun isSessionEnded(): Boolean = sessionEnded

    fun setSessionEnded(ended: Boolean) {
        // The view model's copy of this flag is kept in step with the screen's own.
        sessionEnded = ended
        mLiveSessionViewModel.sessionEnded = ended
    }

    fun setSessionActive(active: Boolean) {
        sessionActive = active
        mLiveSessionViewModel.isLiveSessionActive = active
    }

    /**
     * Returns the previous value and then sets it. The first call returns false, and every later
     * call returns true.
     */
    fun isSessionAlreadyMarked(): Boolean = sessionMarked.also { sessionMarked = true }

    fun isStreamLive(): Boolean = isLiveStarted

    fun isLiveExoPlayerInitialized(): Boolean = ::liveExoPlayer.isInitialized

    fun isNetworkOverlayShown(): Boolean = networkOverlayShown

    fun setNetworkOverlayFlag(shown: Boolean) {
        networkOverlayShown = shown
    }

    fun showNetworkOverlay() {
        networkOverlayShown = true
        binding?.networkText?.visibility = View.VISIBLE
    }

    fun setReconnecting(isReconnecting: Boolean) {
        reconnecting = isReconnecting
    }

    fun setErrorDialogShown(shown: Boolean) {
        errorDialogShown = shown
    }

    fun setRetryVisible(visible: Boolean) {
        retryVisible = visible
    }

    fun setStreamingEnabled(enabled: Boolean) {
        streamingEnabled = enabled
    }

    fun setCountdownActive(active: Boolean) {
        countdownActive = active
        // Clearing the flag also drops the timer reference. stopPlaybackTimers cancels the timer
        // before calling this.
        if (!active) countdownTimer = null
    }

    fun setVideoMode(mode: Int) {
        videoMode = mode
    }

    fun setPlaybackUrl(url: String?) {
        playbackUrl = url
    }

    fun setProgressVisible(visible: Boolean) {
        // Shows or hides the base activity's loader. The view model's loading flag is left alone,
        // unlike hideLoadingState.
        if (visible) showLoading() else hideLoading()
    }

    fun hideLoader() = hideLoading()

    fun hideLoadingState() {
        hideLoading()
        mLiveSessionViewModel.setLoading(false)
    }

    // region messages

    fun showToast(message: String?, duration: Int) {
        // A null message is shown as an empty string.
        lifecycleScope.launch { GenericToastCoroutine(this@HMSLiveClassActivity, message ?: "", duration).invoke(this) }
    }

    fun showToastMessage(messageRes: Int) = showToast(getString(messageRes))

    fun showErrorMessage(message: String) {
        AppLogger.e("HMSLiveClassActivity", message)
        showError(message)
    }

    fun showError(message: String) {
        // Dismisses the previous dialog first, so only one error dialog is open at a time.
        errorDialog?.dismiss()
        // The dialog can be dismissed by the user only while the retry flag is set.
        errorDialog = AlertDialog.Builder(this).setMessage(message).setCancelable(retryVisible).create()
        errorDialog?.show()
    }

    fun getEndErrorDialog(): AlertDialog? = endErrorDialog

    fun showSessionMessage(message: String) = showMessage(message)

    fun showNotification(message: String, iconRes: Int) {
        lifecycleScope.launch { GenericCustomToastCoroutine(this@HMSLiveClassActivity, message, iconRes).invoke(this) }
    }

    fun showMicToast(message: String, iconRes: Int) = showNotification(message, iconRes)

    fun showSnackbar(message: String, duration: Int, requestCode: Int) {
        // Returns without showing anything, or updating lastMuteMessage, when the content view
        // cannot be found.
        val content: View = findViewById(android.R.id.content) ?: return
        lastMuteMessage = message
        snackbar = Snackbar.make(content, message, duration).also { it.show() }
        AppLogger.d("HMSLiveClassActivity", "showSnackbar: $requestCode")
    }

    fun isTimedTaskRunning(): Boolean = timedTask?.isActive == true

    /** Shows the message for duration seconds; the request code names the task in the log. */
    fun startTimedTask(message: String, duration: Int, requestCode: Int) {
        // The previous task is not cancelled here. isTimedTaskRunning reports on the newest one.
        timedTask = lifecycleScope.launch {
            showSnackbar(message, Snackbar.LENGTH_INDEFINITE, requestCode)
            // The duration is in seconds. For example, 5 gives a 5000 ms wait before the
            // indefinite snackbar is dismissed.
            kotlinx.coroutines.delay(duration * 1000L)
            snackbar?.dismiss()
        }
    }

    fun postDelayedAction(action: () -> Unit, delayMillis: Long) {
        handler.postDelayed({ action() }, delayMillis)
    }

    fun prepareBlockedAppsWarning() {
        // Built once and reused on later calls.
        if (harmfulAppsDialog == null) {
            harmfulAppsDialog = AlertDialog.Builder(this).setCancelable(false).create()
        }
    }

    fun displaySessionDialog(state: Int) {
        // State 0 shows the loader. Any other state hides it.
        if (state == 0) showLoading() else hideLoading()
    }

    fun handleHmsError(error: HMSException, errorCode: ErrorCode) {
        // Errors are only logged here. No dialog is shown.
        AppLogger.e("HMSLiveClassActivity", "${errorCode.name}: ${error.code} ${error.description}")
    }

    fun clearErrorState() {
        errorDialogShown = false
        retryVisible = false
    }

    // endregion

    // region session

    fun startLiveSession() {
        setSessionActive(true)
        // The loading flag stays on until finishSessionSetup clears it.
        mLiveSessionViewModel.setLoading(true)
    }

    fun onSessionStarted() {
        isLiveStarted = true
        refreshUi()
    }

    fun onSessionReady() {
        refreshSessionUi()
    }

    fun onConnected() {
        isConnected = true
        // A successful connection clears the reconnecting flag.
        setReconnecting(false)
    }

    fun finishSessionSetup() {
        hideLoadingState()
    }

    fun restartSession() {
        // resetSession only posts refreshUi, so the refresh runs after startLiveSession in this
        // same call has finished.
        resetSession(0L)
        startLiveSession()
    }

    fun resetSession(delayMillis: Long) {
        handler.postDelayed({ refreshUi() }, delayMillis)
    }

    fun resetRoomState(delayMillis: Long) = resetSession(delayMillis)

    fun leaveRoom() {
        // When no SDK was handed over, the leave call is skipped, but the screen still finishes.
        LiveChatHmsEvents.sdk?.leave()
        finishSession()
    }

    fun leaveSession() = leaveRoom()

    fun endSession() {
        setSessionEnded(true)
        // The session is marked ended before it is marked inactive, and both flags reach the view
        // model before chat disconnects.
        setSessionActive(false)
        LiveChatManager.getInstance().disconnect()
    }

    fun finishSession() {
        endSession()
        finish()
    }

    fun finishSessionAfter(delayMillis: Long) {
        // The post is dropped if the activity is destroyed first.
        handler.postDelayed({ finishSession() }, delayMillis)
    }

    fun finishActivity() = finish()

    fun clearTutorState() {
        // Clearing both tracks removes the view model's video tracks for both local and remote
        // video.
        mLiveSessionViewModel.localVideoTrack = null
        mLiveSessionViewModel.remoteVideoTrack = null
    }

    fun clearHandRaiseState() {
        // Clearing the state means showing the hand icon again.
        setHandRaiseVisible(true)
    }

    fun clearLeaderboard() {
        mLiveSessionViewModel.leaderboardFlag = false
    }

    fun joinChatRoom() {
        LiveChatHmsEvents.setUseLegacyChat(false)
    }

    fun onRoomUpdated() = refreshParticipants()

    fun getParticipantList(): CopyOnWriteArrayList<HMSRoomParticipants> = participants

    fun updateParticipantList(list: CopyOnWriteArrayList<HMSRoomParticipants>) {
        participants = list
        updateParticipantCount()
    }

    /**
     * Copies the view model's current participants into a fresh list and updates the count from
     * it.
     */
    fun refreshParticipants() = updateParticipantList(CopyOnWriteArrayList(mLiveSessionViewModel.getRoomParticipants()))

    fun updateParticipantCount() {
        // The status text shows the participant count, such as 3 for three participants.
        binding?.statusText?.text = participants.size.toString()
    }

    // endregion

    // region views

    fun refreshUi() {
        // Re-evaluates every binding expression against the current view model state.
        binding?.invalidateAll()
    }

    fun refreshSessionUi() = refreshUi()

    fun refreshStatusBar() {
        // The status text is hidden while the session is active.
        binding?.statusText?.visibility = if (sessionActive) View.GONE else View.VISIBLE
    }

    fun refreshCameraState() {
        // The flag is 0 only when the local video track reports muted. It is 1 when unmuted, and
        // also when there is no SDK, local peer or track.
        cameraFlag = if (LiveChatHmsEvents.sdk?.getLocalPeer()?.videoTrack?.isMute == true) 0 else 1
    }

    fun refreshMuteState() {
        // The tutor's audio counts as enabled whenever the view model does not report the tutor as
        // muted.
        mLiveSessionViewModel.tutorAudioEnabled = !mLiveSessionViewModel.isTutorMuted()
    }

    fun setHandRaiseVisible(visible: Boolean) {
        binding?.handIcon?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCamEnabled(enabled: Boolean) {
        binding?.cameraIcon?.isEnabled = enabled
    }

    /** The camera button is dimmed while the cam flag says off. */
    fun buildCamState(camOff: Boolean): Float = if (camOff) 0.5f else 1f

    fun updateCamButton(alpha: Float) {
        // Takes the alpha from buildCamState, which gives 0.5 when the camera is off and 1
        // otherwise.
        binding?.cameraIcon?.alpha = alpha
    }

    fun updateAudioButton(muted: Boolean) {
        // A muted mic shows the off icon. Otherwise the normal mic icon is shown.
        val iconRes = if (muted) R.drawable.ic_new_microphone_toast_off else R.drawable.ic_new_mic
        binding?.micIcon?.setImageDrawable(ResourcesCompat.getDrawable(resources, iconRes, theme))
    }

    fun updateLiveButtons(isLive: Boolean) {
        // Only the flag changes here. updateLiveViewsVisibility applies it to the views.
        isLiveStarted = isLive
    }

    fun updateLiveViewsVisibility() {
        binding?.reactionsBar?.visibility = if (isLiveStarted) View.VISIBLE else View.GONE
    }

    fun hideControls(delayMillis: Long) {
        // Hides the bottom bar after the delay, unless onDestroy removes the post first.
        handler.postDelayed({ binding?.bottomBar?.visibility = View.GONE }, delayMillis)
    }

    fun resetPortraitLayout() {
        binding?.sidePanel?.visibility = View.GONE
    }

    fun replaceFragment(fragment: Fragment) {
        // Allowing state loss keeps the commit from throwing after onSaveInstanceState, though the
        // change may then be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commitAllowingStateLoss()
    }

    fun showFragment(fragment: Fragment) {
        // A fragment already added is only shown, and the others in the container are not hidden.
        // A fragment that was replaced earlier is no longer added, so it comes back through
        // replace.
        if (fragment.isAdded) supportFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
        else replaceFragment(fragment)
    }

    fun handleMetaData(metaDataValues: HMSMetaDataValues) {
        // A true hr value shows the hand icon. A true cam value disables the camera button.
        setHandRaiseVisible(metaDataValues.hr)
        setCamEnabled(!metaDataValues.cam)
    }

    fun resetTrackViews() {
        binding?.localRenderer?.visibility = View.GONE
        binding?.remoteRenderer?.visibility = View.GONE
    }

    fun setupRemoteViews() {
        binding?.remoteRenderer?.visibility = View.VISIBLE
    }

    fun initTutorSurfaceView() {
        binding?.localRenderer?.visibility = View.VISIBLE
    }

    fun onWebRtcDisposed() {
        mLiveSessionViewModel.isWebRtc = false
    }

    // endregion

    // region playback

    fun openStreamUrl(url: String) {
        lifecycleScope.launch { StartPlaybackCoroutine(this@HMSLiveClassActivity, url).invoke(this) }
    }

    fun initPlayer(url: String) {
        // The URL is stored before the player is initialised and prepared with it.
        playbackUrl = url
        liveExoPlayer.init()
        liveExoPlayer.prepare(url)
    }

    fun setupPlaybackUi() {
        binding?.playerView?.visibility = View.VISIBLE
    }

    fun startStatusTimers() {
        lifecycleScope.launch { SeekTimeUpdaterJob(this@HMSLiveClassActivity).invoke(this) }
    }

    fun stopPlaybackTimers() {
        countdownTimer?.cancel()
        // Cancels the countdown and then drops its reference through setCountdownActive.
        setCountdownActive(false)
    }

    fun resetSeekState() {
        isUserSeeking = false
    }

    fun updateSeekPosition(position: Long) {
        // The seek is ignored until the player has been created in onCreate.
        if (isLiveExoPlayerInitialized()) liveExoPlayer.seekTo(position)
    }

    // endregion

    companion object {
        /** The live class's screen for one class of a batch. */
        @JvmStatic
        fun newIntent(context: Context, liveSessionId: String?, batchName: String?): Intent =
            Intent(context, HMSLiveClassActivity::class.java)
                .putExtra("PARAM_LIVE_SESSION_ID", liveSessionId)
                .putExtra("PARAM_BATCH_NAME", batchName)
    }
}

/*
 * Shows a live session's settings panel: switches for hand-raise sound, chat, hand-raise requests,
 * notification sound and private chat, plus camera and mic spinners and an audio-level dot
 * indicator. onAttach copies the arguments written by newInstance into fields; onCreate resolves
 * the activity-scoped view models; onCreateView then sets up the switches, the private chat
 * observer, the spinners and the audio helpers. Switch clicks route through onClick by view ID to
 * LiveSessionViewModel setters, event bus posts and WebEngage tracking. Audio bytes arrive through
 * AudioLevelListener, are stored in sessionState, and the resulting amplitude is drawn on the main
 * handler unless the companion's shared flag clears the indicator.
 */
package app.live.settings

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics2.WebEngageEvents
import app.constants.AppLogger
import app.hms.viewmodel.LiveSessionViewModel
import app.hms.viewmodel.PlaceholderViewModel as SettingsViewModel
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.payment.di.toZeroFlag
import app.ui.binding.SessionSettingsBinding
import co.edvin.yaakj.R
import events.ChatDisabledEvent
import events.ChatEnabledEvent
import live.chat.LiveChatViewModelEvents
import live.chat2.LiveSessionChatManager
import monitor.SessionMonitor
import app.audio.SessionTracker
import androidx.lifecycle.Observer
import audio.capture.AudioDataListener
import kotlin.jvm.internal.FunctionAdapter
import kotlin.math.sqrt

/**
 * Receives audio bytes, stores them on the fragment's sessionState, reads the maximum amplitude
 * and posts the dot update to the main handler; before initHelpers runs, the safe calls leave
 * nothing posted.
 */
class AudioLevelListener(private val fragment: SettingsFragment) : AudioDataListener {

    override fun onAudioData(audioData: ByteArray?) {
        fragment.sessionState?.rawBytes = audioData
        val maxAmplitude = fragment.sessionState?.getMaxAmplitude()
        fragment.mainHandler?.post { updateProgressDot(fragment, maxAmplitude) }
    }

    companion object {
        // Shows the amplitude as a progress dot; -1 clears the indicator.
        fun updateProgressDot(
            fragment: SettingsFragment,
            amplitude: Int?
        ) {
            // A true shared flag clears the indicator with -1; otherwise the dot index is the
            // amplitude's square root divided by ten, for example 2500 gives 50 and dot 5, and
            // 32767 gives 181 and dot 18.
            if (SettingsFragment.readSharedFlag()) {
                fragment.settingsBinding.stepProgressBar.setCurrentProgressDot(-1)
            } else {
                // A null amplitude leaves the current dot unchanged.
                if (amplitude == null) return
                val volume = sqrt(amplitude.toDouble())
                val progressDot = volume.toInt() / 10
                fragment.settingsBinding.stepProgressBar.setCurrentProgressDot(progressDot)
            }
        }
    }
}

// Wraps a function as a LiveData observer; equality follows the wrapped function.
class SettingsObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * Equality and hashing both use this delegate, so adapters around the same function instance
     * compare equal.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

class SettingsFragment : Fragment(), View.OnClickListener {
    /**
     * Defaults to true until onAttach reads the "isChatAllowed" argument; it picks the chat label
     * text in updateSwitchStates.
     */
    var chatAllowed = true

    var handRaisedSoundAllowed = true

    var raiseHandRequestAllowed = true

    // flag for agora
    var fromAgora = false

    // flag for hms
    var fromHms = false

    // flag for Hand raise enable/disable button
    var handRaiseEnabled = false

    /**
     * Created lazily when initHelpers builds the SessionMonitor, and holds this fragment for its
     * callbacks.
     */
    private val tracker by lazy { AudioLevelListener(this) }

    /**
     * Resumed and paused with the fragment; stays null until onCreateView has run.
     */
    private var tracker2: SessionMonitor? = null

    /**
     * Public so AudioLevelListener can store bytes and read the amplitude.
     */
    var sessionState: SessionTracker? = null

    /**
     * Main-looper handler used by AudioLevelListener to move dot updates onto the UI thread.
     */
    var mainHandler: Handler? = null

    /**
     * Starts at -1; onAttach replaces it with the argument, or 0 when there are no arguments, and
     * setupSpinners uses it for the initial spinner selection.
     */
    private var cameraType: Int = -1

    private var hybridMode = false

    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var liveSessionViewModel: LiveSessionViewModel

    lateinit var settingsBinding: SessionSettingsBinding

    private var videoAudioVisible = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activity-scoped, so the settings state is shared with other fragments of the same
        // activity.
        settingsViewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)

        // onAttach runs before onCreate, so fromHms already holds the "isHMS" argument here.
        // liveSessionViewModel is assigned whatever that argument holds, since the view setup
        // uses it on both paths.
        liveSessionViewModel = ViewModelProvider(requireActivity()). get(LiveSessionViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each flag is read only when arguments exist; Bundle.getBoolean returns false for a
        // missing key, so absent keys turn the true defaults off.
        if (arguments != null) {
            handRaisedSoundAllowed = requireArguments().getBoolean("isHandRaisedSoundAllowed")
        }
        if (arguments != null) {
            chatAllowed = requireArguments().getBoolean("isChatAllowed")
        }
        if (arguments != null) {
            raiseHandRequestAllowed = requireArguments().getBoolean("isRaiseHandRequestAllowed")
        }
        if (arguments != null) {
            fromAgora = requireArguments().getBoolean("isFromAgora")
        }
        if (arguments != null) {
            fromHms = requireArguments().getBoolean("isHMS")
        }
        if (arguments != null) {
            handRaiseEnabled = requireArguments().getBoolean("isHandraiseEnable")
        }
        // A bundle without the camera key yields 0 from getInt, as does having no arguments at
        // all.
        cameraType = arguments?.getInt("PARAM_CAMERA_TYPE") ?: 0

        if (arguments != null) {
            hybridMode = requireArguments().getBoolean("isHybridMode")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        settingsBinding = DataBindingUtil.inflate(inflater, R.layout.settings_fragment, container, false)

        settingsBinding.setViewModel(settingsViewModel)
        settingsBinding.lifecycleOwner = this

        // Switch setup runs first because it reads the argument fields and the view model's meta
        // copy; initHelpers runs last, before onResume resumes the monitor.
        updateSwitchStates()

        observePrivateChatState()

        setupSpinners()

        initHelpers()

        return settingsBinding.root
    }

    private fun initHelpers() {
        // The monitor gets the lazy listener, which writes into sessionState and posts with
        // mainHandler, both created right after it.
        tracker2 = SessionMonitor(tracker)
        sessionState = SessionTracker()
        mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * private chat live data
     */
    private fun observePrivateChatState() {
        liveSessionViewModel.hostMeta.observe(viewLifecycleOwner) {
            // Setting isChecked from code fires the checked-change listener, which only logs, but
            // not the click listener that publishes.
            settingsBinding.switchPrivateChat.isChecked = it.pc
        }
    }

    /**
     * lock private chat on and show the waiting room notice in orange
     */
    private fun showPrivateChatLocked() {
        settingsBinding.switchPrivateChat.isChecked = true
        settingsBinding.tvPrivateChatDescription.text = getString(R.string.You_cannot_toggle_private_chat_waiting_room)
        settingsBinding.tvPrivateChatDescription.setTextColor(Color.parseColor("#EF691E"))
    }

    override fun onResume() {
        super.onResume()
        tracker2?.resume()
    }

    override fun onPause() {
        super.onPause()
        tracker2?.pause()
    }

    private fun updateSwitchStates() {

        // The chat label is chosen from the chatAllowed argument, while the chat switch itself is
        // checked from the meta copy below.
        settingsBinding.switchOne.isChecked = handRaisedSoundAllowed
        if (chatAllowed) {
            settingsBinding.labelFour.text = resources.getString(R.string.turn_off_chat_description)
        } else {
            settingsBinding.labelFour.text = resources.getString(R.string.turn_on_chat_description)
        }

        settingsBinding.switchOne.setOnClickListener(this)
        settingsBinding.switchFive.setOnClickListener(this)
        settingsBinding.switchHandRaiseRequest.setOnClickListener(this)
        settingsBinding.switchNotificationSound.setOnClickListener(this)


        // Both switches reflect the current session meta copy at view creation.
        settingsBinding.switchHandRaiseRequest.isChecked = liveSessionViewModel.getSessionMetaDataCopy().hr
        settingsBinding.switchFive.isChecked = liveSessionViewModel.getSessionMetaDataCopy().chat

        if (raiseHandRequestAllowed) {
            makeVisible(settingsBinding.groupRaiseHandRequest)
        } else {
            makeGone(settingsBinding.groupRaiseHandRequest)
        }

        // The notification switch's checked state comes from hasNetworkConnection, and its label
        // follows that state.
        settingsBinding.switchNotificationSound.isChecked = liveSessionViewModel.hasNetworkConnection()
        if (settingsBinding.switchNotificationSound.isChecked) {
            settingsBinding.labelFive.text = resources.getString(R.string.toggle_to_turn_off_notification_sound)
        } else {
            settingsBinding.labelFive.text = resources.getString(R.string.toggle_to_turn_on_notification_sound)
        }


        // Initial value from isPublished; the hostMeta observer later replaces it with the meta pc
        // flag.
        settingsBinding.switchPrivateChat.isChecked = liveSessionViewModel.isPublished


        /**
         * add the checked changed listener
         */
        settingsBinding.switchPrivateChat.setOnCheckedChangeListener { buttonView, isChecked ->
            onPrivateChatCheckedChanged(buttonView, isChecked)
        }

        // When the view model's private chat flag is set, the switch is forced on, disabled and
        // given no click handler; otherwise clicks publish the new state.
        if (liveSessionViewModel.isPrivateChatEnabled) {
            showPrivateChatLocked()
            settingsBinding.switchPrivateChat.isEnabled = false
        } else {
            settingsBinding.switchPrivateChat.isEnabled = true
            settingsBinding.switchPrivateChat.setOnClickListener { onPrivateChatSwitchClick(it) }
        }

        settingsBinding.switchNotificationSound.isChecked = liveSessionViewModel.hasNetworkConnection()

        settingsBinding.imageFive.setOnClickListener { onCloseClick(it) }

        // Hybrid mode hides the private chat, hand-raise request and notification sound rows.
        if (hybridMode) {
            makeGone(settingsBinding.tvPrivateChat)
            makeGone(settingsBinding.tvPrivateChatDescription)
            makeGone(settingsBinding.switchPrivateChat)
            makeGone(settingsBinding.viewBorder)

            makeGone(settingsBinding.tvHandRaiseRequest)
            makeGone(settingsBinding.tvNotificationSound)

            makeGone(settingsBinding.labelFive)
            makeGone(settingsBinding.viewBorder1)
            makeGone(settingsBinding.switchNotificationSound)

            makeGone(settingsBinding.switchHandRaiseRequest)
        }
    }

    private fun onPrivateChatCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only logs; publishing happens in onPrivateChatSwitchClick so that changes made from code
        // do not publish.
        AppLogger.d("SettingsFragment", "switchPrivateChat checked to: $isChecked")
    }

    private fun onPrivateChatSwitchClick(view: View) {
        // The switch has already toggled when the click listener runs, so this reads the new
        // state.
        val isChecked = settingsBinding.switchPrivateChat.isChecked
        liveSessionViewModel.isStudentSubscribed = isChecked
        val params = HashMap<String, Any?>()
        params.put("private_chat_status", isChecked)
        WebEngageEvents.trackEvent("private_chat_click", params, requireContext())
        // private chat on or off
        liveSessionViewModel.setPublishState(isChecked)
    }

    override fun onClick(v: View?) {

        // The !! makes a null view throw; hand-raise request clicks set audio output and mic
        // status to the switch state and track it.
        if(v!!.id == R.id.switchHandRaiseRequest){
            liveSessionViewModel.setAudioOutput(settingsBinding.switchHandRaiseRequest.isChecked)
            liveSessionViewModel.setMicStatus(settingsBinding.switchHandRaiseRequest.isChecked)

            val params = HashMap<String, Any?>()
            params["status"] = settingsBinding.switchHandRaiseRequest.isChecked
            WebEngageEvents.trackEvent("live_class_hand_raise", params, requireContext())
        }else if(v.id == R.id.switchNotificationSound){
            // The notification switch works only while hand-raise requests are on; otherwise it is
            // forced back off without tracking.
            if(settingsBinding.switchHandRaiseRequest.isChecked) {
                if (settingsBinding.switchNotificationSound.isChecked) {
                    settingsBinding.labelFive.text = resources.getString(R.string.toggle_to_turn_off_notification_sound)

                }else {
                    settingsBinding.labelFive.text = resources.getString(R.string.toggle_to_turn_on_notification_sound)
                }


                    liveSessionViewModel.setTelemetryEnabled(settingsBinding.switchNotificationSound.isChecked)
                    val params = HashMap<String,Any?>()
                    params["status"] = settingsBinding.switchNotificationSound.isChecked
                    WebEngageEvents.trackEvent("live_class_notification_sound", params, requireContext())

            }else
                settingsBinding.switchNotificationSound.isChecked = false
        }else if(v.id == R.id.switchRepliesChat) {
            // The HMS path drives the mic flag and participant chat status from the chat switch,
            // then updates the label and posts the matching bus event.
            if (fromHms) {
                val flag = settingsBinding.switchFive.isChecked

                liveSessionViewModel.setMicEnabled(flag)

                LiveChatViewModelEvents.postParticipantChatStatus(flag)
                if (flag) {
                    settingsBinding.labelFour.text = resources.getString(co.edvin.yaakj.R.string.turn_off_chat_description)
                    LiveSessionChatManager.getInstance().getEventBus().post(ChatEnabledEvent())
                    // Turning chat on republishes private chat when it was subscribed and the
                    // private-chat lock is off.
                    if (!liveSessionViewModel.isPrivateChatEnabled) {
                        forcePrivateChat()
                    }
                } else {
                    // change the text
                    settingsBinding.labelFour.text = resources.getString(co.edvin.yaakj.R.string.turn_on_chat_description)
                    LiveSessionChatManager.getInstance().getEventBus().post(ChatDisabledEvent())
                    if (!liveSessionViewModel.isPrivateChatEnabled) {
                        // Worked case: published true and chat turned off stores true in
                        // isStudentSubscribed, unpublishes and tracks; turning chat back on lets
                        // forcePrivateChat see true and publish again.
                        liveSessionViewModel.isStudentSubscribed = liveSessionViewModel.isPublished
                        if (liveSessionViewModel.isPublished) {
                            settingsBinding.switchPrivateChat.isChecked = false

                            liveSessionViewModel.setPublishState(false)

                            val params =  HashMap<String,Any?>().apply {
                                put("status", false)
                            }
                            WebEngageEvents.trackEvent("live_class_private_chat", params, requireContext())
                        }
                    }
                }
            } else {
                // The non-HMS path sends a participant event carrying the chat state, the code 98
                // and the matching message, then posts the bus event.
                if (settingsBinding.switchFive.isChecked) {
                    // set text
                    settingsBinding.labelFour.text = resources.getString(R.string.turn_off_chat_description)
                    val cheMsg = resources.getString(R.string.chat_enabled)
                    LiveSessionChatManager.getInstance().sendParticipantEvent(
                        true, 98,
                        cheMsg
                    )

                    LiveSessionChatManager.getInstance()
                        .getEventBus()
                        .post(ChatEnabledEvent())
                } else {
                    val cheMsg = resources.getString(R.string.chat_disabled)
                    LiveSessionChatManager.getInstance().sendParticipantEvent(
                        false, 98,
                        cheMsg
                    )

                    LiveSessionChatManager.getInstance()
                        .getEventBus().post(ChatDisabledEvent())
                }
            }
            // Hybrid mode also emits the chat switch state as the student chat status.
            if (hybridMode){
                LiveSessionChatManager.getInstance().emitStudentChatStatus(settingsBinding.switchFive.isChecked)
            }
        }
    }


    private fun onCloseClick(view: View) {

        // The snackbar is posted whatever the state; camera status changes only while attached.
        liveSessionViewModel.postSnackbar("SettingsFragment")
        if (isAdded) {
            liveSessionViewModel.setCamStatus(false)
        }
    }

    private fun setupSpinners() {
        // camera

        val adapter = ArrayAdapter.createFromResource(
            requireActivity(), R.array.live_class_camera_devices,
            android.R.layout.simple_spinner_item
        )

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Apply the adapter to the spinner
        settingsBinding.spinnerOne.adapter = adapter


        settingsBinding.spinnerOne.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 maps to camera type 1 and any other position to 0; the badge count is
                // posted when the mapped type differs from the position, and every selection is
                // tracked.
                cameraType = if (position == 0) 1 else 0
                if (cameraType != position) {
                    liveSessionViewModel.postBadgeCount(cameraType)
                }
                // report webEngage

                val params = HashMap<String,Any?>()
                params["status"] = cameraType
                WebEngageEvents.trackEvent("live_class_camera_change", params, requireContext())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // map the stored camera type to its spinner position
        settingsBinding.spinnerOne.setSelection(cameraType.toZeroFlag())


        // mic
        val micAdapter = ArrayAdapter.createFromResource(
            requireActivity(), R.array.live_class_mic_devices,
            android.R.layout.simple_spinner_item
        )

        // Specify the layout to use when the list of choices appears
        micAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Apply the adapter to the spinner
        settingsBinding.spinnerTwo.adapter = micAdapter

        // The arrow image toggles the video and audio group.
        settingsBinding.imageSix.setOnClickListener { toggleVideoAudio(it) }

    }

    private fun toggleVideoAudio(view: View) {
        // Collapsing rotates the arrow by 180 degrees and hides the group; expanding resets the
        // rotation and shows it again.
        if (videoAudioVisible) {
            videoAudioVisible = false
            settingsBinding.imageSix.rotation = 180f
            makeGone(settingsBinding.grpVideoAudio)
        } else {
            settingsBinding.imageSix.rotation = 0f
            videoAudioVisible = true
            makeVisible(settingsBinding.grpVideoAudio)
        }
    }

    private fun forcePrivateChat() {
        // Publishes and tracks only when a subscription was stored, either by the switch click or
        // by the HMS chat-off path.
        if (liveSessionViewModel.isStudentSubscribed) {
            settingsBinding.switchPrivateChat.isChecked = true
            // private chat on or off
            liveSessionViewModel.setPublishState(true)
            val params =  HashMap<String,Any?>()
            params.put("status", true)
            WebEngageEvents.trackEvent("live_class_private_chat", params, requireContext())
        }
    }

    companion object {
        /**
         * Kept in the companion, so every fragment instance in the process shares it; true by
         * default, which keeps the audio indicator cleared until set to false.
         */
        private var sharedFlag = true

        fun readSharedFlag(): Boolean {
            return sharedFlag
        }

        fun writeSharedFlag(flag: Boolean) {
            sharedFlag = flag
        }
        /**
         * fHMS is stored under "isHMS". onCreate assigns liveSessionViewModel whatever its
         * value, since the view setup uses it.
         */
        fun newInstance(
            chatAllowed: Boolean, handRaisedSoundAllowed: Boolean,
            raiseHandRequestAllowed: Boolean, fromAgora: Boolean,
            fHMS: Boolean, handRaiseEnabled: Boolean, camPosition: Int,
            isHybrid: Boolean): SettingsFragment {
            // Packs each parameter under the key onAttach reads back; a renamed key here falls
            // back to onAttach's default.
            val fragment = SettingsFragment()
            val bundle = Bundle()
            bundle.putBoolean("isHandRaisedSoundAllowed", handRaisedSoundAllowed)
            bundle.putBoolean("isChatAllowed", chatAllowed)
            bundle.putBoolean("isRaiseHandRequestAllowed", raiseHandRequestAllowed)
            bundle.putBoolean("isFromAgora", fromAgora)
            bundle.putBoolean("isHMS", fHMS)
            bundle.putBoolean("isHandraiseEnable", handRaiseEnabled)
            bundle.putInt("PARAM_CAMERA_TYPE", camPosition)
            bundle.putBoolean("isHybridMode", isHybrid)
            fragment.arguments = bundle
            return fragment
        }
    }
}

/*
 * Builds the host-side settings panel for a live class, made of switches for chat, private chat,
 * hand-raise requests and notification sound, plus camera and microphone spinners. Launch flags
 * travel from newInstance through the argument Bundle into fields in onAttach. onCreate fetches
 * the activity-scoped view model, and onCreateView then inflates the layout, seeds the switches
 * and wires the listeners. User clicks go to the shared view model and its HMS store setters, to
 * analytics events and to the chat event bus. Metadata updates from the view model flow back into
 * the private-chat switch.
 */
package app.live.settings

import analytics2.WebEngageEvents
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
import app.ui.binding.SessionBinding
import live.chat.LiveChatHmsEvents
import co.edvin.yaakj.R
import events.ChatDisabledEvent
import events.ChatEnabledEvent
import live.chat2.LiveChatManager
import app.constants.AppLogger
import monitor.SessionMonitor
import app.audio.SessionTracker
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.payment.di.toZeroFlag
import app.hms.viewmodel.HMSLiveClassViewModel
import co.valmera.app.data.model.hms.HMSMetaDataValues

/**
 * Reads its launch flags from arguments and shares HMSLiveClassViewModel with its activity, so
 * switch changes made here are seen by the other screens of that activity.
 */
class HmsSettingsFragment : Fragment(), View.OnClickListener {
    /**
     * Only picks which chat description text is shown at bind time; the chat switch itself is
     * seeded from session metadata.
     */
    private var isChatAllowed = true
    private var isRaiseHandRequestAllowed = true
    private var isFromAgora = false
    private var isHms = false
    private var isHandRaiseEnabled = false
    private var isHybridMode = false
    /**
     * Holds -1 until onAttach replaces it with the argument value, or with 0 when there are no
     * arguments.
     */
    private var cameraType = -1
    /**
     * Tracks whether the video/audio group is shown, and toggleVideoAudioGroup flips it on each
     * arrow click.
     */
    private var isGroupExpanded = true
    /**
     * The callback is built on the first read of sessionTracker, which happens in initHelpers.
     */
    private val sessionLazy = lazy { ProgressDotsCallback(this@HmsSettingsFragment) }
    private lateinit var mLiveSessionViewModel : HMSLiveClassViewModel
    lateinit var settingsFragmentBinding : SessionBinding
    var tracker: SessionTracker? = null
    private var sessionMonitor: SessionMonitor? = null
    var mainHandler: Handler? = null
    private var isHandRaisedSoundAllowed = true

    companion object {
        /**
         * Lives in the companion object, so a single value is shared by every instance in the
         * process; it starts as true.
         */
        private var sAllowPrivateChat = true

        fun newInstance(
            isChatAllowed: Boolean,
            isHandRaisedSoundAllowed: Boolean,
            isRaiseHandRequestAllowed: Boolean,
            isFromAgora: Boolean,
            isHms: Boolean,
            isHandRaiseEnabled: Boolean,
            cameraType: Int,
            isHybridMode: Boolean
        ) = HmsSettingsFragment().apply {
            // The keys written here must match the ones onAttach reads, including the differing
            // spellings "isHMS" and "isHandraiseEnable".
            val args = Bundle()
            args.putBoolean("isHandRaisedSoundAllowed", isHandRaisedSoundAllowed)
            args.putBoolean("isChatAllowed", isChatAllowed)
            args.putBoolean("isRaiseHandRequestAllowed", isRaiseHandRequestAllowed)
            args.putBoolean("isFromAgora", isFromAgora)
            args.putBoolean("isHMS", isHms)
            args.putBoolean("isHandraiseEnable", isHandRaiseEnabled)
            args.putInt("PARAM_CAMERA_TYPE", cameraType)
            args.putBoolean("isHybridMode", isHybridMode)
            arguments = args
        }

        fun isAllowPrivateChat(): Boolean {
            return sAllowPrivateChat
        }
    }
    /**
     * Records the current screen even when the fragment is detached, but changes settings
     * visibility only while isAdded is true.
     */
    private fun onLeaveSettingsClick(v: View) {
        mLiveSessionViewModel.setCurrentScreen("HMSSettingsFragment")
        if (isAdded) {
            mLiveSessionViewModel.setSettingsVisible(false)
        }
    }

    /**
     * A collapsed group gets its arrow turned to 180 degrees and an expanded one gets 0, so the
     * arrow always shows the current state.
     */
    private fun toggleVideoAudioGroup(v: View) {
        if (isGroupExpanded) {
            isGroupExpanded = false
            settingsFragmentBinding.imageSixth.rotation = 180f
            makeGone(settingsFragmentBinding.grpVideoAudio)
        } else {
            settingsFragmentBinding.imageSixth.rotation = 0f
            isGroupExpanded = true
            makeVisible(settingsFragmentBinding.grpVideoAudio)
        }
    }

    /**
     * A click listener runs after the switch has already toggled, so isChecked holds the new
     * value. That value goes to privateChatAllowed, to analytics and to the HMS store.
     */
    private fun onPrivateChatSwitchClick(v: View) {
        val isChecked = settingsFragmentBinding.switchPrivateChat.isChecked
        mLiveSessionViewModel.privateChatAllowed = isChecked
        val params2 = HashMap<String, Any>()
        params2["private_chat_status"] = isChecked
        WebEngageEvents.trackEvent("private_chat_click", params2, requireContext())
        mLiveSessionViewModel.setPrivateChatStatusToHMSStore(isChecked)
    }

    private val sessionTracker: ProgressDotsCallback
        get() = sessionLazy.value

    /**
     * Registered as a checked-change listener, so it also logs changes made in code, such as those
     * from observeMetaData and enablePrivateChatAutomatically; the click handler fires only for
     * user taps.
     */
    private fun logPrivateChatSwitch(buttonView: CompoundButton, isChecked: Boolean) {
        AppLogger.d("HMSSettingsFragment", "switchPrivateChat checked to: $isChecked")
    }

    /**
     * Setting isChecked here does not fire onPrivateChatSwitchClick, so a metadata update is not
     * written back to the HMS store. The cast fails if the LiveData emits anything other than
     * HMSMetaDataValues.
     */
    fun observeMetaData() {
        mLiveSessionViewModel.metaDataValuesLive.observe(
            viewLifecycleOwner,
            SettingsFunctionObserver({ metaData ->
                settingsFragmentBinding.switchPrivateChat.isChecked = (metaData as HMSMetaDataValues).pc
            })
        )
    }

    /**
     * Forces the switch on and paints the description orange; bindSwitchStates disables the switch
     * right after calling this.
     */
    fun showPrivateChatDisabledMessage() {
        settingsFragmentBinding.switchPrivateChat.isChecked = true
        settingsFragmentBinding.tvPrivateChatDescription.text = getString(R.string.You_cannot_toggle_private_chat_waiting_room)
        settingsFragmentBinding.tvPrivateChatDescription.setTextColor(Color.parseColor("#EF691E"))
    }

    fun initHelpers() {
        sessionMonitor = SessionMonitor(sessionTracker)
        tracker = SessionTracker()
        mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Both adapters come from string-array resources. Only the camera spinner has a selection
     * listener, while the microphone spinner just lists its entries.
     */
    fun setupDeviceSpinners() {
        val cameraAdapter = ArrayAdapter.createFromResource(
            requireActivity(),
            R.array.live_class_camera_devices,
            android.R.layout.simple_spinner_item
        )
        cameraAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        settingsFragmentBinding.spinnerFirst.adapter = cameraAdapter
        settingsFragmentBinding.spinnerFirst.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Spinner position maps to camera type as follows: position 0 gives 1, and any
                // other position gives 0. The analytics event records the mapped value, not the
                // position.
                cameraType = if (position == 0) 1 else 0
                if (cameraType != position) {
                    mLiveSessionViewModel.setCameraType(cameraType)
                }
                val stringObjectHashMap = HashMap<String, Any>()
                stringObjectHashMap["status"] = cameraType
                WebEngageEvents.trackEvent("live_class_camera_change", stringObjectHashMap, requireContext())
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // The initial selection is derived from the cameraType read in onAttach.
        settingsFragmentBinding.spinnerFirst.setSelection(toZeroFlag(cameraType))

        val micAdapter = ArrayAdapter.createFromResource(
            requireActivity(),
            R.array.live_class_mic_devices,
            android.R.layout.simple_spinner_item
        )
        micAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        settingsFragmentBinding.spinnerSecond.adapter = micAdapter

        settingsFragmentBinding.imageSixth.setOnClickListener(::toggleVideoAudioGroup)
    }

    /**
     * The view model decides whether private chat may be turned on. Only then is the switch
     * checked, the store updated and a "live_class_private_chat" event sent with status true.
     */
    fun enablePrivateChatAutomatically() {
        if (mLiveSessionViewModel.canEnablePrivateChat()) {
            settingsFragmentBinding.switchPrivateChat.isChecked = true
            mLiveSessionViewModel.setPrivateChatStatusToHMSStore(true)
            val stringObjectHashMap = HashMap<String, Any>()
            stringObjectHashMap["status"] = true
            WebEngageEvents.trackEvent(
                "live_class_private_chat", stringObjectHashMap, requireContext()
            )
        }
    }

    /**
     * Each flag falls back to false when its key is missing, and the whole block is skipped when
     * arguments is null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { isHandRaisedSoundAllowed = it.getBoolean("isHandRaisedSoundAllowed") }
        arguments?.let { isChatAllowed = it.getBoolean("isChatAllowed") }
        arguments?.let { isRaiseHandRequestAllowed = it.getBoolean("isRaiseHandRequestAllowed") }
        arguments?.let { isFromAgora = it.getBoolean("isFromAgora") }
        arguments?.let { isHms = it.getBoolean("isHMS") }
        arguments?.let { isHandRaiseEnabled = it.getBoolean("isHandraiseEnable") }
        cameraType = arguments?.getInt("PARAM_CAMERA_TYPE") ?: 0
        arguments?.let { isHybridMode = it.getBoolean("isHybridMode") }
    }

    /**
     * The !! throws on a null view. Branches are chosen by view id, and each one reads the
     * switch's new checked state.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.switchNotificationSound -> {
                // Notification sound can only change while hand-raise requests are on. Otherwise
                // the switch is forced back off and nothing is stored or tracked.
                if (settingsFragmentBinding.switchHandRaiseRequest.isChecked) {
                    if (settingsFragmentBinding.switchNotificationSound.isChecked) {
                        settingsFragmentBinding.textFifth.text = resources.getString(R.string.toggle_to_turn_off_notification_sound)
                    } else {
                        settingsFragmentBinding.textFifth.text = resources.getString(R.string.toggle_to_turn_on_notification_sound)
                    }
                    mLiveSessionViewModel.setNotificationSoundAllowed(settingsFragmentBinding.switchNotificationSound.isChecked)
                    val stringObjectHashMap = HashMap<String, Any>()
                    stringObjectHashMap["status"] = settingsFragmentBinding.switchNotificationSound.isChecked
                    WebEngageEvents.trackEvent(
                        "live_class_notification_sound", stringObjectHashMap, requireContext()
                    )
                } else {
                    settingsFragmentBinding.switchNotificationSound.isChecked = false
                }
            }
            R.id.switchRepliesChat -> {
                // For HMS sessions the chat state is written to the HMS store and posted as
                // participant chat status before the local bus event.
                if (isHms) {
                    val isChecked1 = settingsFragmentBinding.switchFifth.isChecked
                    mLiveSessionViewModel.setChatStatusToHMSStore(isChecked1)
                    LiveChatHmsEvents.postParticipantChatStatus(isChecked1)
                    
                    if (isChecked1) {
                        settingsFragmentBinding.textFourth.text = resources.getString(R.string.turn_off_chat_description)
                        LiveChatManager.getInstance().getEventBus().post(ChatEnabledEvent())
                        if (!mLiveSessionViewModel.isPrivateChatDisabled) {
                            enablePrivateChatAutomatically()
                        }
                    } else {
                        settingsFragmentBinding.textFourth.text = resources.getString(R.string.turn_on_chat_description)
                        LiveChatManager.getInstance().getEventBus().post(ChatDisabledEvent())
                        // When chat is turned off, privateChatAllowed takes the current
                        // private-chat status. If private chat was on, it is switched off in the
                        // UI and the store, and that change is tracked.
                        if (!mLiveSessionViewModel.isPrivateChatDisabled) {
                            mLiveSessionViewModel.privateChatAllowed = mLiveSessionViewModel.isPrivateChatStatus
                            if (mLiveSessionViewModel.isPrivateChatStatus) {
                                settingsFragmentBinding.switchPrivateChat.isChecked = false
                                mLiveSessionViewModel.setPrivateChatStatusToHMSStore(false)
                                val stringObjectHashMap = HashMap<String, Any>()
                                stringObjectHashMap["status"] = false
                                WebEngageEvents.trackEvent(
                                    "live_class_private_chat", stringObjectHashMap, requireContext()
                                )
                            }
                        }
                    }
                } else {
                    // Sessions that are not HMS announce the change through emitParticipantEvent
                    // with a fixed code and a localized message, then post the same bus event as
                    // the HMS path.
                    if (settingsFragmentBinding.switchFifth.isChecked) {
                        settingsFragmentBinding.textFourth.text = resources.getString(R.string.turn_off_chat_description)
                        LiveChatManager.getInstance().emitParticipantEvent(
                            true, 98, resources.getString(R.string.chat_enabled)
                        )
                        LiveChatManager.getInstance().getEventBus().post(ChatEnabledEvent())
                    } else {
                        LiveChatManager.getInstance().emitParticipantEvent(
                            false, 98, resources.getString(R.string.chat_disabled)
                        )
                        LiveChatManager.getInstance().getEventBus().post(ChatDisabledEvent())
                    }
                }
                // Hybrid mode also broadcasts the chat switch state, whichever of the paths above
                // ran.
                if (isHybridMode) {
                    LiveChatManager.getInstance().emitStudentChatEnabled(settingsFragmentBinding.switchFifth.isChecked)
                }
            }
            R.id.switchHandRaiseRequest -> {
                // The hand-raise state is stored both as a local permission and in the HMS store
                // before it is tracked.
                mLiveSessionViewModel.setRaiseHandRequestAllowed(settingsFragmentBinding.switchHandRaiseRequest.isChecked)
                mLiveSessionViewModel.setHandRaiseStatusToHMSStore(settingsFragmentBinding.switchHandRaiseRequest.isChecked)
                val stringObjectHashMap = HashMap<String, Any>()
                stringObjectHashMap["status"] = settingsFragmentBinding.switchHandRaiseRequest.isChecked
                WebEngageEvents.trackEvent(
                    "live_class_hand_raise", stringObjectHashMap, requireContext()
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is fetched for every instance, since every later method reads the
        // lateinit field; arguments must be applied in onAttach before this point.
        mLiveSessionViewModel = ViewModelProvider(requireActivity()).get(HMSLiveClassViewModel::class.java)
    }

    /**
     * The order matters: bindSwitchStates seeds the switches before the metadata observer can
     * overwrite the private-chat switch, and initHelpers builds sessionMonitor, which onResume
     * then resumes.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        settingsFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.hms_settings_fragment, container, false
        )
        settingsFragmentBinding.setClickHandler(this)
        bindSwitchStates()
        observeMetaData()
        setupDeviceSpinners()
        initHelpers()
        return settingsFragmentBinding.root
    }

    override fun onPause() {
        super.onPause()
        // sessionMonitor stays null until initHelpers runs, so the safe call skips the pause if no
        // view was ever created.
        sessionMonitor?.pause()
    }

    override fun onResume() {
        super.onResume()
        sessionMonitor?.resume()
    }

    /**
     * Seeds each switch from the launch flags or from view-model metadata, then attaches
     * listeners. Private-chat clicks are wired only when private chat is not disabled.
     */
    fun bindSwitchStates() {
        settingsFragmentBinding.switchFirst.isChecked = isHandRaisedSoundAllowed
        if (isChatAllowed) {
            settingsFragmentBinding.textFourth.text = resources.getString(R.string.turn_off_chat_description)
        } else {
            settingsFragmentBinding.textFourth.text = resources.getString(R.string.turn_on_chat_description)
        }
        settingsFragmentBinding.switchFirst.setOnClickListener(this)
        settingsFragmentBinding.switchFifth.setOnClickListener(this)
        settingsFragmentBinding.switchHandRaiseRequest.setOnClickListener(this)
        settingsFragmentBinding.switchNotificationSound.setOnClickListener(this)

        // The hand-raise and chat switches take the current session metadata values (hr and chat)
        // rather than the launch flags.
        settingsFragmentBinding.switchHandRaiseRequest.isChecked = mLiveSessionViewModel.getSessionMetaDataValues().hr
        settingsFragmentBinding.switchFifth.isChecked = mLiveSessionViewModel.getSessionMetaDataValues().chat

        if (isRaiseHandRequestAllowed) {
            makeVisible(settingsFragmentBinding.groupRaiseHandRequest)
        } else {
            makeGone(settingsFragmentBinding.groupRaiseHandRequest)
        }

        // The notification-sound description shows the action that a tap would perform: the "turn
        // off" text when the switch is on, and the "turn on" text when it is off.
        settingsFragmentBinding.switchNotificationSound.isChecked = mLiveSessionViewModel.isNotificationSoundAllowed
        if (settingsFragmentBinding.switchNotificationSound.isChecked) {
            settingsFragmentBinding.textFifth.text = resources.getString(R.string.toggle_to_turn_off_notification_sound)
        } else {
            settingsFragmentBinding.textFifth.text = resources.getString(R.string.toggle_to_turn_on_notification_sound)
        }

        settingsFragmentBinding.switchPrivateChat.isChecked = mLiveSessionViewModel.isPrivateChatStatus
        settingsFragmentBinding.switchPrivateChat.setOnCheckedChangeListener { buttonView, isChecked ->
            logPrivateChatSwitch(buttonView, isChecked)
        }
        // When private chat is disabled, the switch shows as checked but is not enabled and has no
        // click listener, so the user cannot change it.
        if (mLiveSessionViewModel.isPrivateChatDisabled) {
            showPrivateChatDisabledMessage()
            settingsFragmentBinding.switchPrivateChat.isEnabled = false
        } else {
            settingsFragmentBinding.switchPrivateChat.isEnabled = true
            settingsFragmentBinding.switchPrivateChat.setOnClickListener(::onPrivateChatSwitchClick)
        }

        settingsFragmentBinding.switchNotificationSound.isChecked = mLiveSessionViewModel.isNotificationSoundAllowed
        settingsFragmentBinding.imageFifth.setOnClickListener(::onLeaveSettingsClick)

        // Hybrid mode hides the private-chat row, the hand-raise and notification-sound rows and
        // their borders. The listeners attached above stay in place on the hidden views.
        if (isHybridMode) {
            makeGone(settingsFragmentBinding.tvPrivateChat)
            makeGone(settingsFragmentBinding.tvPrivateChatDescription)
            makeGone(settingsFragmentBinding.switchPrivateChat)
            makeGone(settingsFragmentBinding.viewBorder)
            makeGone(settingsFragmentBinding.tvHandRaiseRequest)
            makeGone(settingsFragmentBinding.tvNotificationSound)
            makeGone(settingsFragmentBinding.textFifth)
            makeGone(settingsFragmentBinding.viewBorder1)
            makeGone(settingsFragmentBinding.switchNotificationSound)
            makeGone(settingsFragmentBinding.switchHandRaiseRequest)
        }
    }
}

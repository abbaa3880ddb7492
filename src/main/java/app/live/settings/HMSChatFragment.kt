/*
 * Runs the live-class chat panel. It binds a message list, a text input with an emoji popup, a
 * send button and a hand-raise button, a pinned-message banner, a private-chat label, and the
 * blocked or locked states. onCreateView inflates the binding and wires the list, the
 * LiveChatManager observers and the input listeners. onViewCreated adds the session-metadata
 * observers, but only for non-legacy chat, and then sets the empty state. The fields unreadCount,
 * isScrolledUp and isAutoScrolling link the scroll listener to the message-inserted observer.
 * isChatEnabled and isHandRaiseEnabled decide which input button shows and how it is padded. A
 * draft message is kept in LiveChatManager.sharedString across onPause and onCreateView, and is
 * cleared in onDestroy.
 */
package app.live.settings

import events.ChatDisabledEvent
import events.ChatEnabledEvent
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.MessageAdapter
import app.constants.AppLogger
import app.constants.DateUtils3
import app.constants.ViewUtilsKt
import app.constants.ViewUtils
import app.hms.viewmodel.HMSLiveClassViewModel
import app.liveclass.demo.DemoTracker
import app.liveclass.demo.HandRaiseState
import app.livesession.LiveEventType
import app.payment.di.isFalseOrNull
import app.payment.di.isTrue
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.ui.binding.LayoutBindingBase
import app.hms.buycourse.HMSBuyCourseLiveClassFragment
import analytics2.WebEngageEvents
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.edvin.yaakj.R
import com.bumptech.glide.Glide
import com.vanniktech.emoji.EmojiPopup
import live.chat.LiveChatHmsEvents
import live.chat2.LiveChatManager
import app.chat.option.ChatOption
import java.util.ArrayList
import java.util.HashMap

/**
 * Is its own click listener so that taps on the background views listed in setClickListeners can
 * clear any active chat selection through onClick.
 */
class HMSChatFragment : Fragment(), View.OnClickListener {
    /**
     * Built in initEmojiPopup during onCreateView. The send button's click handler toggles it, so
     * it must exist before that button can be tapped.
     */
    private lateinit var emojiPopup: EmojiPopup


    companion object {

        /**
         * Takes no arguments; all the state it needs comes from the activity-scoped view model and
         * LiveChatManager.
         */
        fun newInstance() = HMSChatFragment()

    }

    /**
     * Inflated in onCreateView and read by almost every method. Public methods called from
     * outside, apart from setupHandRaiseOptions, assume it is already initialized.
     */
    private lateinit var chatFragmentBinding: LayoutBindingBase
    /**
     * Counts the messages that arrived while the user was scrolled away from the bottom. It is
     * shown as "99+" once it passes 99, and it is reset to 0 when the list comes to rest on the
     * last message.
     */
    private var unreadCount = 0
    /**
     * Set by the scroll listener when the user leaves the bottom of the list.
     * observeUnreadMessages reads it to choose between counting a new message as unread and
     * scrolling to it.
     */
    private var isScrolledUp = false
    /**
     * Set just before a smooth scroll to a new message. While it is true, the scroll listener does
     * not show the back button for positions it passes on the way down.
     */
    private var isAutoScrolling = false
    /**
     * When this is false, updateSendButton always shows attachButton and hides the hand-raise
     * image, whatever the other conditions are.
     */
    private var isChatEnabled = false

    /**
     * Scoped to the activity, so this fragment shares one view model instance with the activity.
     * The first access needs the fragment to be attached, because it calls requireActivity().
     */
    private val chatViewModel: Lazy<HMSLiveClassViewModel> = lazy {
        ViewModelProvider(requireActivity())[HMSLiveClassViewModel::class.java]
    }

    /**
     * Registered as the soft-keyboard-close callback of the emoji popup, so the toggle icon goes
     * back to the emoji glyph when the keyboard hides.
     */
    fun resetEmojiIcon() {
        chatFragmentBinding.tabBar.sendButton.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
    }


    /**
     * The adapter gets the view model's message list, the tutor flag, an empty list of blocked
     * users, and callbacks for own-user checks, chat actions and clearing the selection. The
     * blocked list is filled in later through updateBlockedUsers.
     */
    fun setUpChatList() {
        chatFragmentBinding.rvChat.layoutManager = LinearLayoutManager(requireActivity())
        chatFragmentBinding.rvChat.adapter = MessageAdapter(
            chatViewModel.value.getLiveChatMessages(),
            chatViewModel.value.isTutor,
            arrayListOf(),
            childFragmentManager,
            ::isOwnUser,
            ::handleChatAction,
            ::clearChatSelection,
            chatViewModel.value.isLegacyChat()
        )

        // Posting the scroll, even with zero delay, runs it after the current message loop turn,
        // so it happens after the new adapter has had its first layout.
        chatFragmentBinding.rvChat.postDelayed({
            scrollToLatestPosition()
        }, 0)
    }

    /**
     * Takes the target from LiveChatManager's message list, not from the adapter's list. A null or
     * empty list gives position -1 (0 minus 1).
     */
    private fun scrollToLatestPosition() {

        chatFragmentBinding.rvChat.scrollToPosition(
            (LiveChatManager.getInstance().chatMessages?.size ?: 0).minus(
                1
            )
        )
    }


    /**
     * The popup measures the keyboard from the root view and inserts emoji into messageInput.
     */
    private fun initEmojiPopup() {
        emojiPopup = EmojiPopup.Builder.fromRootView(chatFragmentBinding.root)
            .setOnSoftKeyboardCloseListener {
                resetEmojiIcon()
            }
            .build(chatFragmentBinding.tabBar.messageInput)
    }


    /**
     * Each of these views sends its tap to onClick, which matches the tap by view id.
     */
    private fun setClickListeners() {
        chatFragmentBinding.clHeader.setOnClickListener(this)
        chatFragmentBinding.sectionOne.setOnClickListener(this)
        chatFragmentBinding.frameContainer.setOnClickListener(this)
        chatFragmentBinding.rowTwo.setOnClickListener(this)
        chatFragmentBinding.rowOne.setOnClickListener(this)
        chatFragmentBinding.rvChat.setOnClickListener(this)
        chatFragmentBinding.containerPrivateChatLabel.setOnClickListener(this)
        chatFragmentBinding.valueThree.setOnClickListener(this)
        chatFragmentBinding.containerPinnedChats.setOnClickListener(this)
        chatFragmentBinding.sectionTwo.setOnClickListener(this)
        chatFragmentBinding.rowThree.setOnClickListener(this)
    }

    /**
     * updateSendButton runs before isChatEnabled is reassigned, so it sees the previous flag.
     * Example: messaging is not allowed and isEnable is false, so updateSendButton(false) is
     * called and then isChatEnabled becomes false. If messaging is allowed, isChatEnabled becomes
     * true whatever isEnable is.
     */
    fun updateHandRaiseState(isEnable: Boolean) {

        if (isEnable) {
            updateSendButton(true)
        } else {
            updateSendButton(chatViewModel.value.isMessagingAllowed())
        }

        isChatEnabled = if (chatViewModel.value.isMessagingAllowed()) true else isEnable
    }

    /**
     * The order matters. The list and its observers are set up before the emoji popup. The draft
     * and the pinned chat are restored from current state before later observer updates arrive.
     * The lock reply layout is set up last, so it overrides the input bar.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        chatFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_hms_chat,
            container,
            false
        )
        // Lets LiveData bound in the layout update the views for as long as this fragment's
        // lifecycle is active.
        chatFragmentBinding.lifecycleOwner = this
        setClickListeners()
        setUpChatList()
        observeUnreadMessages()
        setupListeners()
        initEmojiPopup()

        // Puts back the draft saved by onPause. An empty sharedString leaves the input untouched.
        LiveChatManager.sharedString.run {
            if (isNotEmpty()) {
                chatFragmentBinding.tabBar.messageInput.setText(this)
            }
        }

        // Applies the current metadata snapshot straight away, so the pin banner, the private-chat
        // label and the blocked list are correct before any observer fires.
        applyPinnedChat(chatViewModel.value.getSessionMetaDataValues())

        // Asks the view model to reconnect, passing this fragment's name as a tag. It then turns
        // input activation off, but only while the fragment is still attached.
        chatFragmentBinding.retryButton.setOnClickListener {
            chatViewModel.value.retryConnection("HMSChatFragment")

            if (isAdded) {
                chatViewModel.value.setInputActive(false)
            }
        }

        observeBlockedState()
        // When isLockVisible() returns false or null, the input layout is hidden and replyLayout
        // is shown in its place.
        if(isFalseOrNull(chatViewModel.value.isLockVisible())){
            val tabBar = chatFragmentBinding.tabBar
            tabBar.replyLayout?.makeVisible()
            tabBar.inputLayout.makeGone()

            tabBar.replyLayout?.setOnClickListener {
                // The tracker may be null, in which case the ?. call skips tracking. The purchase
                // dialog still opens.
                val tracker = chatViewModel.value.getDemoTracker()
                tracker?.trackPurchaseModalOpen(
                    DemoTracker.DemoEntrypoint.CHAT,
                    chatViewModel.value.getCourseId().toString()
                )
                // Vibrates for 100 ms, hides the lock panel and shows the buy-course sheet with
                // the argument false.
                ViewUtilsKt.vibrate(requireContext(), 100L)
                chatViewModel.value.setLockPanelVisible(false)
                HMSBuyCourseLiveClassFragment.newInstance(false).show(parentFragmentManager, HMSBuyCourseLiveClassFragment.TAG)

            }

        }
        return chatFragmentBinding.root
    }


    /**
     * Clearing the draft here means it survives pause/resume and view recreation, but not the
     * destruction of this fragment instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        LiveChatManager.sharedString = ""
    }

    /**
     * Saves only non-empty input, so an empty field leaves any earlier sharedString in place. The
     * !! throws if the EditText's text is null.
     */
    override fun onPause() {
        super.onPause()
        if (chatFragmentBinding.tabBar.messageInput.text?.isNotEmpty()!!) {
            LiveChatManager.sharedString =
                chatFragmentBinding.tabBar.messageInput.text.toString()
        }
    }



    /**
     * Sends an empty pin to the view model and hides the banner at once, without waiting for the
     * metadata to come back.
     */
    private fun onPinDismissClicked(view: View?) {
        chatViewModel.value.updatePinnedMessage("")
        chatFragmentBinding.containerPinnedChats.makeGone()
    }

    /**
     * The expanded state is kept in valueOne's tag. A missing or non-Boolean tag counts as
     * collapsed. Expanded shows 4 scrollable lines; collapsed shows 1 line with no movement
     * method.
     */
    private fun onReadMoreClicked(view: View) {
        val isExpanded = chatFragmentBinding.valueOne.tag as? Boolean == true
        if (isExpanded) {
            chatFragmentBinding.tvPinnedMessage.movementMethod = null
            chatFragmentBinding.tvPinnedMessage.maxLines = 1
            chatFragmentBinding.valueOne.text = getString(R.string.live_class_read_more)
            chatFragmentBinding.valueOne.tag = false
        } else {
            chatFragmentBinding.tvPinnedMessage.movementMethod = ScrollingMovementMethod()
            chatFragmentBinding.tvPinnedMessage.maxLines = 4
            chatFragmentBinding.valueOne.text = getString(R.string.live_class_read_less)
            chatFragmentBinding.valueOne.tag = true
        }
    }

    /**
     * Posts to the main looper so that callers on any thread can deliver metadata. Even a call
     * made on the main thread is deferred to a later message.
     */
    fun postMetaDataUpdate(sessionMetaDataValues: HMSMetaDataValues) {
        Handler(Looper.getMainLooper()).post {
            applyPinnedChat(sessionMetaDataValues)
        }
    }


    /**
     * Dismisses the first-time empty state and brings back the input bar. rowOne is shown only
     * while LiveChatManager holds no messages.
     */
    private fun onGotItClicked(view: View) {
        chatFragmentBinding.emptyState.root.makeGone()
        chatFragmentBinding.tabBar.root.makeVisible()
        chatFragmentBinding.rowOne.makeVisible()
        chatFragmentBinding.rowTwo.makeGone()

        // A null message list counts as 0 messages, so in that case rowOne stays visible.
        if ((LiveChatManager.getInstance().chatMessages?.size ?: 0) > 0) {
            chatFragmentBinding.rowOne.makeGone()
        }
        chatViewModel.value.setGotItVisible(false)
    }

    private fun onChatEditClicked(view: View?) {
        showChatDisabledToast()
    }

    /**
     * Passes each touch on the input to the gesture detector and returns its result. A true
     * result, such as a handled double tap, stops the EditText's own handling of that event.
     */
    private fun onChatTouch(
        detector: GestureDetector,
        view: View?,
        event: MotionEvent,
    ): Boolean {
        return detector.onTouchEvent(event)
    }

    /**
     * Click handler for backButton. It uses the same size-minus-one target as
     * scrollToLatestPosition.
     */
    private fun scrollToLatest(view: View?) {
        chatFragmentBinding.rvChat.scrollToPosition(
            (LiveChatManager.getInstance().chatMessages?.size ?: 0).minus(
                1
            )
        )
    }

    /**
     * The isInitialized check lets callers invoke this before the view is created, in which case
     * it does nothing. HR_REQ and HR_ACC show a request icon or a cancel icon, with no padding or
     * background. Any other state shows the idle hand-raise icon on a rounded blue background with
     * 12 dp padding. isHandRaiseEnabled records which case applies, for updateMessagePanelSizes.
     */
    fun setupHandRaiseOptions(action: HandRaiseState) {
        if (::chatFragmentBinding.isInitialized) {
            when (action) {
                HandRaiseState.HR_REQ -> {
                    setViewPadding(chatFragmentBinding.tabBar.attachmentImage, ViewUtils.dpToPx(0f))
                    // The request icon is loaded through Glide into the ImageView. The accepted
                    // state sets its drawable directly.
                    Glide.with(requireContext())
                        .load(R.drawable.ic_new_hand_raise_student_1)
                        .into(chatFragmentBinding.tabBar.attachmentImage)
                    chatFragmentBinding.tabBar.attachmentImage.background = null
                    isHandRaiseEnabled = false

                }


                HandRaiseState.HR_ACC -> {
                    setViewPadding(chatFragmentBinding.tabBar.attachmentImage, ViewUtils.dpToPx(0f))
                    chatFragmentBinding.tabBar.attachmentImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_new_hand_raise_cancel
                        )
                    )
                    chatFragmentBinding.tabBar.attachmentImage.background = null
                    isHandRaiseEnabled = false


                }

                else -> {
                    // When the session metadata's hr flag is off, the got-it state is reset and
                    // chat is turned off. updateHandRaiseState(false) then falls back to whether
                    // messaging is allowed.
                    if (!chatViewModel.value.getSessionMetaDataValues().hr) {
                        chatViewModel.value.setGotItShown(false)
                        isChatEnabled = false
                        updateHandRaiseState(false)
                    }
                    setViewPadding(chatFragmentBinding.tabBar.attachmentImage, ViewUtils.dpToPx(12f))
                    chatFragmentBinding.tabBar.attachmentImage.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.liveclass_bg_rounded_blue
                        )
                    chatFragmentBinding.tabBar.attachmentImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_liveclass_hand_raise
                        )
                    )
                    isHandRaiseEnabled = true

                }

            }
        }
    }

    /**
     * Sets a square size in pixels by changing the existing layout params. The view must already
     * have layout params, which views inflated from the layout do.
     */
    private fun setViewSize(view: View, size: Int) {
        val layoutParams = view.layoutParams

        layoutParams.height = size
        layoutParams.width = size

        view.layoutParams = layoutParams

    }

    private fun setViewPadding(view: View, padding: Int) {
        view.setPadding(padding, padding, padding, padding)

    }

    /**
     * Has three outcomes. If there are messages, the list is shown. If there are none and the
     * got-it screen has not been shown yet, the user model is marked as shown: tutors get the
     * input bar and students get the got-it empty state. If there are none and got-it was already
     * shown, the rowOne placeholder is shown instead of the list.
     */
    fun updateEmptyState() {
        val isUserGotItState = chatViewModel.value.getLiveChatMessages().size > 0
        if (isUserGotItState) {
            chatFragmentBinding.rvChat.makeVisible()
            chatFragmentBinding.rowOne.makeGone()
            chatFragmentBinding.rowTwo.makeGone()

        } else if (!chatViewModel.value.getUserModel().isGotItShown) {
            // Set before the views change, so only the first call with an empty list, for this
            // user model, takes this branch.
            chatViewModel.value.getUserModel().isGotItShown = true
            chatViewModel.value.setGotItVisible(true)
            chatFragmentBinding.rvChat.makeGone()
            chatFragmentBinding.rowOne.makeGone()
            if (chatViewModel.value.isTutor) {
                chatFragmentBinding.tabBar.root.makeVisible()
                chatFragmentBinding.rowTwo.makeGone()
                chatFragmentBinding.emptyState.root.makeGone()
            } else {
                chatFragmentBinding.tabBar.root.makeGone()
                chatFragmentBinding.rowTwo.makeVisible()
                chatFragmentBinding.emptyState.root.makeVisible()
            }
        } else {
            chatFragmentBinding.rvChat.makeGone()
            chatFragmentBinding.rowOne.makeVisible()
            chatFragmentBinding.rowTwo.makeGone()
        }
    }

    /**
     * Called from the chat-disabled observer with that observer's flag. With true, text is 16 sp,
     * the buttons are 48 dp, the input has 16 dp padding and the send button has 12 dp. With
     * false, the values are 12 sp, 32 dp, 8 dp and 8.5 dp.
     */
    fun updateMessagePanelSizes(emojiState: Boolean) {
        var textSize = 12f

        var sendPadding = 0
        var viewPadding = 0
        var viewSize = 0
        if (emojiState) {
            textSize = 16f

            viewPadding = ViewUtils.dpToPx(16f)
            viewSize = ViewUtils.dpToPx(48f)
            sendPadding = ViewUtils.dpToPx(12f)


        } else {

            viewPadding = ViewUtils.dpToPx(8f)
            viewSize = ViewUtils.dpToPx(32f)
            sendPadding = ViewUtils.dpToPx(8.5f)


        }



        setViewSize(chatFragmentBinding.tabBar.sendButton, viewSize)
        setViewSize(chatFragmentBinding.tabBar.attachButton, viewSize)
        setViewSize(chatFragmentBinding.tabBar.attachmentImage, viewSize)

        setViewPadding(chatFragmentBinding.tabBar.inputLayout, viewPadding)
        setViewPadding(chatFragmentBinding.tabBar.sendButton, sendPadding)

        // The hand-raise image takes the send-button padding only in its idle state. The request
        // and cancel icons fill it with zero padding.
        if (isHandRaiseEnabled) {
            setViewPadding(chatFragmentBinding.tabBar.attachmentImage, sendPadding)

        } else {
            setViewPadding(chatFragmentBinding.tabBar.attachmentImage, ViewUtils.dpToPx(0f))

        }
        chatFragmentBinding.tabBar.messageInput.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            textSize
        )
    }

    /**
     * Used as the adapter's clear-selection callback and by onClick.
     */
    private fun clearChatSelection() {
        chatViewModel.value.setChatSelectionActive(false)
    }

    /**
     * Tutors are never affected. For students, true locks the input: no cursor, no keyboard on
     * focus, attachButton disabled, and a tap on the input shows the chat-disabled toast. False
     * unlocks all of these.
     */
    private fun setInputEnabled(isEnabled: Boolean) {
        if (chatViewModel.value.isTutor.not()) {
            if (isEnabled) {
                chatFragmentBinding.tabBar.sendButton.isClickable = false
                chatFragmentBinding.tabBar.messageInput.isClickable = false
                chatFragmentBinding.tabBar.messageInput.isCursorVisible = false

                chatFragmentBinding.tabBar.messageInput.showSoftInputOnFocus = false
                chatFragmentBinding.tabBar.attachButton.isEnabled = false
                chatFragmentBinding.tabBar.messageInput.setOnClickListener(this::onChatEditClicked)
            } else {
                // A blocked student stays locked even when false is passed, because the unlock
                // branch is skipped.
                if (!chatViewModel.value.isUserBlocked(chatViewModel.value.getUserModel().id.toString())) {


                    chatFragmentBinding.tabBar.sendButton.isClickable = true
                    chatFragmentBinding.tabBar.messageInput.isClickable = true
                    chatFragmentBinding.tabBar.messageInput.isCursorVisible = true
                    chatFragmentBinding.tabBar.messageInput.showSoftInputOnFocus = true
                    chatFragmentBinding.tabBar.attachButton.isEnabled = true
                    chatFragmentBinding.tabBar.messageInput.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * The hand-raise image replaces attachButton only when all of these hold: chat is enabled,
     * canChat() is true, the input is empty, the argument is true, and input is available.
     * Example: once the user types "hi" the text is not empty, so attachButton (the send icon)
     * shows.
     */
    fun updateSendButton(hasTextIsNotEmpty: Boolean) {
        if (isChatEnabled.not() || chatViewModel.value.canChat().not()) {
            chatFragmentBinding.tabBar.attachButton.makeVisible()
            chatFragmentBinding.tabBar.attachmentImage.makeGone()
            return
        } else {
            if (chatFragmentBinding.tabBar.messageInput.text.toString().isEmpty() && hasTextIsNotEmpty && chatViewModel.value.isInputAvailable()) {
                chatFragmentBinding.tabBar.attachButton.makeGone()
                chatFragmentBinding.tabBar.attachmentImage.makeVisible()
            } else {
                chatFragmentBinding.tabBar.attachButton.makeVisible()
                chatFragmentBinding.tabBar.attachmentImage.makeGone()
            }
        }
    }


    private fun showChatDisabledToast() {
        Toast.makeText(requireContext(), resources.getString(R.string.chat_disabled), Toast.LENGTH_SHORT).show()
    }

    /**
     * The message is trimmed, so a blank or whitespace-only message is not sent. The input is
     * cleared either way. Called from a click, so runOnUiThread runs the post at once.
     */
    private fun sendMessage(view: View?) {
        val message =
            chatFragmentBinding.tabBar.messageInput.text.toString()
                .trim()
        if (message.isNotEmpty()) {
            requireActivity().runOnUiThread { postOutgoingMessage(message) }
        }
        chatFragmentBinding.tabBar.messageInput.setText("")
    }

    /**
     * Legacy chat sends the plain text through LiveChatManager. Otherwise a Messages object typed
     * with the OUTGOING_MESSAGE ordinal goes through LiveChatHmsEvents, together with the tutor
     * flag.
     */
    private fun postOutgoingMessage(message: String) {
        if (chatViewModel.value.isLegacyChat()) {
            LiveChatManager.getInstance().sendChatMessage(message)

        } else {
            val textMsg = Messages(
                "",
                message,
                "",
                LiveEventType.OUTGOING_MESSAGE.ordinal
                ,
                "",
                false
            )
            // The private-chat routing flag is true if either the view model reports a
            // private-chat session or the current metadata's pc flag is set.
            val debateMode =
                chatViewModel.value.isPrivateChatSession() || chatViewModel.value.getSessionMetaDataValues().pc
            LiveChatHmsEvents.sendChatMessage(
                textMsg,
                debateMode,
                chatViewModel.value.isTutor
            )
        }
    }

    /**
     * Only called for non-legacy chat. Full metadata goes through postMetaDataUpdate to
     * applyPinnedChat. The pinned-data observer below drives the pin, the private-chat label, the
     * chat events, the blocked list and hand raise.
     */
    private fun observeSessionMetaData() {

        chatViewModel.value.getSessionMetaDataLive().observe(viewLifecycleOwner) {
            postMetaDataUpdate(it)
        }
        //Pinned Chat

        chatViewModel.value.getPinnedDataLive().observe(viewLifecycleOwner) {
            it?.pin?.let {
                if (it.m.isNotEmpty()) {
                    //Show Pin Msg Area
                    chatFragmentBinding.subtitle = it.m
                    // Pin times containing AM or PM are shown as they are. Any other value must be
                    // a millisecond count, because toLong() throws on non-numeric text.
                    if (it.t.contains("PM") || it.t.contains("AM")) {
                        chatFragmentBinding.titleText = it.t
                    } else {
                        val date = DateUtils3.formatMillis(it.t.toLong(), DateUtils3.timeFormat)
                        chatFragmentBinding.titleText = date
                    }

                    chatFragmentBinding.tvTimeStamp.makeVisible()
                    chatFragmentBinding.containerPinnedChats.makeVisible()
                } else {
                    //Hide Pin Msg Area
                    chatFragmentBinding.containerPinnedChats.makeGone()
                }

            }


            // A private-chat session forces the label on. Otherwise the label follows the pc flag.
            // This path uses the student label text, while applyPinnedChat uses the tutor text.
            if (chatViewModel.value.isPrivateChatSession()) {
                AppLogger.d(
                    "HMSChatFragment",
                    "observeChangeInSessionMetaDataValues: pcSession true"
                )
                chatViewModel.value.setPrivateChat(true)
                chatFragmentBinding.containerPrivateChatLabel.makeVisible()
                chatFragmentBinding.labelEleven.text =
                    getString(R.string.private_chat_label_text_for_student)
            } else {
                AppLogger.d("##", "observeChangeInSessionMetaDataValues: pcSession false")
                it?.let {
                    if (it.pc) {
                        chatViewModel.value.setPrivateChat(true)
                        chatFragmentBinding.containerPrivateChatLabel.makeVisible()
                        chatFragmentBinding.labelEleven.text =
                            getString(R.string.private_chat_label_text_for_student)
                    } else {
                        chatViewModel.value.setPrivateChat(false)
                        chatFragmentBinding.containerPrivateChatLabel.makeGone()
                    }
                }
            }
            val chatAllowed = it.chat

            // Only students broadcast on the LiveChatManager event bus. A null chat flag counts as
            // disabled, because the check is == true.
            if (!chatViewModel.value.isTutor) {
                if (chatAllowed == true) {
                    LiveChatManager.getInstance().getEventBus().post(ChatEnabledEvent())
                } else {
                    LiveChatManager.getInstance().getEventBus().post(ChatDisabledEvent())
                }
            }

            val blockedUsers = it.blocked
            blockedUsers?.run {
                // While the lock reply layout is visible, the rest of this observer, including the
                // hand-raise update, is skipped. When blocked is null, the block is skipped but
                // hand raise is still updated.
                if (isTrue(chatFragmentBinding.tabBar.replyLayout?.let { lock -> lock.visibility == View.VISIBLE })) return@observe
                val isBlocked = contains(chatViewModel.value.getUserModel().id.toString())
                // A blocked user sees the toolbar instead of the input bar, and chat is turned
                // off. An unblocked user gets the input bar, or the empty state if chat is locked.
                // isChatEnabled only ever turns on here, when input is available.
                if (isBlocked) {
                    chatFragmentBinding.toolbar.root.makeVisible()
                    chatFragmentBinding.tabBar.root.makeGone()
                    isChatEnabled = false
                    chatFragmentBinding.emptyState.root.makeGone()
                } else {
                    chatFragmentBinding.toolbar.root.makeGone()

                    if (chatViewModel.value.isChatLocked()) {
                        chatFragmentBinding.tabBar.root.makeGone()
                        chatFragmentBinding.emptyState.root.makeVisible()
                    } else {

                        chatFragmentBinding.tabBar.root.makeVisible()
                        chatFragmentBinding.emptyState.root.makeGone()
                    }
                    if (chatViewModel.value.isInputAvailable()) {
                        isChatEnabled = true
                    }
                }
                updateSendButton(!isBlocked)
                // LiveChatManager's chatEnabledFlag, not the metadata, decides the input lock. A
                // set flag locks the input through setInputEnabled(true).
                if (LiveChatManager.getInstance().chatEnabledFlag.get()) {
                    setInputEnabled(true)
                } else {
                    setInputEnabled(false)
                }
                updateBlockedUsers(blockedUsers)
            }
            updateHandRaiseState(it.hr)

        }



    }

    /**
     * Mirrors the pinned-data observer for a full metadata snapshot. The pin is formatted the same
     * way, the pc flag and a private-chat session drive the label with the tutor text, and any
     * blocked list goes to the adapter.
     */
    private fun applyPinnedChat(sessionMetaDataValues: HMSMetaDataValues) {
        sessionMetaDataValues.pin?.let { it1->
            if (it1.m.isNotEmpty()) {
                //Show Pin Msg Area
                chatFragmentBinding.subtitle = it1.m
                if (it1.t.contains("PM") || it1.t.contains("AM")) {
                    chatFragmentBinding.titleText = it1.t
                } else {
                    val date = DateUtils3.formatMillis(it1.t.toLong(), DateUtils3.timeFormat)
                    chatFragmentBinding.titleText = date
                }

                chatFragmentBinding.tvTimeStamp.makeVisible()
                chatFragmentBinding.containerPinnedChats.makeVisible()
            } else {
                //Hide Pin Msg Area
                chatFragmentBinding.containerPinnedChats.makeGone()
            }

        }

        if (sessionMetaDataValues.pc) {
            chatViewModel.value.setPrivateChat(true)
            chatFragmentBinding.containerPrivateChatLabel.makeVisible()
            chatFragmentBinding.labelEleven.text =
                getString(R.string.private_chat_label_text_for_tutor)
        } else {
            chatViewModel.value.setPrivateChat(false)
            chatFragmentBinding.containerPrivateChatLabel.makeGone()
        }

        sessionMetaDataValues.blocked?.let {
            updateBlockedUsers(it)
        }

        if (chatViewModel.value.isPrivateChatSession()) {
            AppLogger.d(
                "HMSChatFragment",
                "observeChangeInSessionMetaDataValues: pcSession true"
            )
            chatViewModel.value.setPrivateChat(true)
            chatFragmentBinding.containerPrivateChatLabel.makeVisible()
            chatFragmentBinding.labelEleven.text =
                getString(R.string.private_chat_label_text_for_tutor)
        }
    }

    /**
     * The is-check also rejects a null adapter. Only a MessageAdapter receives the list.
     */
    fun updateBlockedUsers(blockedUsers: ArrayList<String>) {
        if (chatFragmentBinding.rvChat.adapter != null && chatFragmentBinding.rvChat.adapter is MessageAdapter) {
            val adapter = chatFragmentBinding.rvChat.adapter as MessageAdapter
            adapter.updateBlockedUsers(blockedUsers)
        }
    }

    /**
     * Compares the user's id as text, so a numeric id and its string form match.
     */
    private fun isOwnUser(userId: String): Boolean {
        return userId == chatViewModel.value.getUserModel().id.toString()
    }

    /**
     * Pin options update the pinned message, and block options add the user to the session
     * metadata. Null and any other option are ignored.
     */
    private fun handleChatAction(chatOption: ChatOption?) {
        chatOption?.run {
            if (this is ChatOption.PinMessageOption) {
                chatViewModel.value.updatePinnedMessage(message)
            } else if (this is ChatOption.BlockUserOption) {
                chatViewModel.value.updateBlockedUserHmsSessionMetaData(userId, userName)
            }
        }

    }

    /**
     * Skipped while the lock reply layout is visible. Only acts for students who are not blocked.
     * Enabled status shows the input bar; disabled status shows the toolbar with the chat-disabled
     * text.
     */
    private fun observeBlockedState() {
        LiveChatManager.getInstance().getChatMessageStatusLiveData().observe(viewLifecycleOwner) { isEnabled ->
            if (isTrue(chatFragmentBinding.tabBar.replyLayout?.let { it.visibility == View.VISIBLE })) return@observe
            if (!chatViewModel.value.isTutor && !chatViewModel.value.isUserBlocked(
                    chatViewModel.value.getUserModel().id.toString()
                )
            ) {

                if (isEnabled) {
                    chatFragmentBinding.toolbar.root.makeGone()
                    chatFragmentBinding.tabBar.root.makeVisible()
                } else {
                    chatFragmentBinding.toolbar.root.makeVisible()
                    chatFragmentBinding.toolbar.chatDisabledLabel.text = getString(R.string.chat_disabled)
                    chatFragmentBinding.tabBar.root.makeGone()
                }
            }

        }
    }

    /**
     * In this layout, sendButton toggles the emoji popup and attachButton sends the text. The
     * suppression covers the touch listener set on messageInput.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {

        chatFragmentBinding.tabBar.sendButton.setOnClickListener { view: View? ->
            val imageButton = view as ImageButton
            AppLogger.d("@@", "setUpListeners: ")

            // A student who cannot chat gets an input-activation request instead of the popup.
            // Tutors always get the popup.
            if (chatViewModel.value.canChat() || chatViewModel.value.isTutor) {
                // The icon is chosen before the toggle, so it shows what the next tap will do. An
                // open popup is about to close, so the emoji icon is shown.
                if (emojiPopup.isShowing) {
                    imageButton.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
                } else {
                    imageButton.setImageResource(R.drawable.ic_keyboard)
                }
                emojiPopup.toggle()
            } else {
                chatViewModel.value.setInputActive(true)
            }
        }

        //Observer Live data
        chatViewModel.value.getChatDisabledLive().observe(viewLifecycleOwner) {
            // Acts only for attached student views, and only while LiveChatManager's
            // chatEnabledFlag is off. true gives a flat white row and hides the header. false
            // restores the rounded row and header and hides the hand-raise image.
            if (isAdded) {
                if (!chatViewModel.value.isTutor) {
                    if (!LiveChatManager.getInstance().chatEnabledFlag.get()) {
                        if (it) {
                            // The old drawable is cleared before the color is set, and the color
                            // is cleared before the rounded drawable is set back, so the two never
                            // stack.
                            chatFragmentBinding.rowThree.setBackgroundResource(0)
                            context?.let {
                                chatFragmentBinding.rowThree.setBackgroundColor(
                                    ContextCompat.getColor(
                                        it,
                                        com.otpless.R.color.white
                                    )
                                )
                            }
                            chatFragmentBinding.clHeader.makeGone()
                            chatFragmentBinding.view3.makeGone()
                            updateHandRaiseState(chatViewModel.value.getSessionMetaDataValues().hr)
                        } else {
                            chatFragmentBinding.rowThree.setBackgroundColor(0)
                            chatFragmentBinding.rowThree.setBackgroundResource(R.drawable.less_rounded_corners)
                            chatFragmentBinding.clHeader.makeVisible()
                            chatFragmentBinding.view3.makeVisible()
                            updateSendButton(false)
                        }
                        updateMessagePanelSizes(it)

                    }
                }
            }
        }

        // Hand-raise states are observed only for non-legacy chat. Legacy chat keeps the initial
        // idle values.
        if(!chatViewModel.value.isLegacyChat()){
            //Observe HandRaise State
            chatViewModel.value.handRaiseStateLive.observe(viewLifecycleOwner) { handRaiseState ->
                setupHandRaiseOptions(handRaiseState)
            }
        }

        chatFragmentBinding.rvChat.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // A newState of 0 is the idle state. Example: with 10 messages, coming to rest with
            // item 9 fully visible hides the back button and the unread count and resets the
            // counters. Resting on item 5 instead shows the back button, unless an auto-scroll is
            // running.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.e("HMSChatFragment", "Current state is: $newState")
                val layoutManager = recyclerView.layoutManager
                val linearLayoutManager = layoutManager as? LinearLayoutManager
                if(linearLayoutManager!=null){
                    val lastCompletelyVisibleItemPosition =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    Log.e("HMSChatFragment", "Current position is: $lastCompletelyVisibleItemPosition")

                    if (((LiveChatManager.getInstance().chatMessages?.size ?: 0) - 1 == lastCompletelyVisibleItemPosition) && newState == 0) {
                        // Reached the latest message: hide the scroll button and reset the unread counter
                        chatFragmentBinding.backButton.visibility = View.GONE
                        chatFragmentBinding.tvUnreadCount.visibility = View.GONE

                        isScrolledUp = false
                        isAutoScrolling = false
                        unreadCount = 0

                    } else if (lastCompletelyVisibleItemPosition < (LiveChatManager.getInstance().chatMessages?.size ?: 0) && !isAutoScrolling) {
                        chatFragmentBinding.backButton.visibility = View.VISIBLE
                        isScrolledUp = true
                    }
                }


            }
        })


        // The local val shadows the isChatEnabled field, which is left unchanged. A null LiveData
        // value skips the initial lock.
        val isChatEnabled = LiveChatManager.getInstance().getChatUpdatedLiveData().value
        if (isChatEnabled != null) {
            setInputEnabled(isChatEnabled)
        }

        chatFragmentBinding.tabBar.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
                // Changes the send icon and the text colors between the active and disabled looks.
                // The !! throws if the watcher is given a null sequence.
                if (charSequence?.length!! > 0) {
                    chatFragmentBinding.tabBar.attachButton.setImageResource(R.drawable.ic_new_send_active)
                    context?.let {
                        chatFragmentBinding.tabBar.messageInput.setHintTextColor(
                            ContextCompat.getColor(it,R.color.color_0A1629)
                        )
                        chatFragmentBinding.tabBar.messageInput.setTextColor(
                            ContextCompat.getColor(it,R.color.color_0A1629)
                        )
                    }
                } else {
                    chatFragmentBinding.tabBar.attachButton.setImageResource(R.drawable.ic_new_send_disabled)
                    context?.let {
                        chatFragmentBinding.tabBar.messageInput.setHintTextColor(
                            ContextCompat.getColor(it,R.color.colorGray)
                        )
                        chatFragmentBinding.tabBar.messageInput.setTextColor(
                            ContextCompat.getColor(it,R.color.colorSecondaryText)
                        )
                    }

                }
                // An empty input lets updateSendButton show the hand-raise image. Any text brings
                // back the send button.
                updateSendButton(charSequence.isEmpty())

            }

            override fun afterTextChanged(editable: Editable) {}
        })

        chatFragmentBinding.tabBar.attachButton.setOnClickListener { view: View? ->
            sendMessage(view)
        }

        chatFragmentBinding.backButton.setOnClickListener { view: View? ->
            scrollToLatest(
                view
            )
        }

        val detector =
            GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    chatViewModel.value.logTag("HMSChatFragment")
                    // A single tap by a student while chatEnabledFlag is off asks the view model
                    // to activate input.
                    if (!chatViewModel.value.isTutor && !LiveChatManager.getInstance().chatEnabledFlag.get()) {
                        chatViewModel.value.setInputActive(true)
                    }
                    return super.onSingleTapUp(e)
                }


                // Returns true, so the touch listener consumes double taps on the input.
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    AppLogger.d("HMSLiveClassActivity", "onDoubleTap: " + e.action)
                    chatViewModel.value.logTag("HMSChatFragment")
                    return true
                }
            })

        chatFragmentBinding.tabBar.messageInput.setOnTouchListener { view: View?, motionEvent: MotionEvent ->
            onChatTouch(
                detector,
                view,
                motionEvent
            )
        }

        // Only for tutors: the tutor chat label shows while the metadata's chat flag is off.
        chatViewModel.value.tutorChatMetaData.observe(viewLifecycleOwner) {
            if (chatViewModel.value.isTutor) {
                if (it.chat) {
                    chatFragmentBinding.containerTutorChatLabel.makeGone()
                } else {
                    chatFragmentBinding.containerTutorChatLabel.makeVisible()
                }
            }
        }

        chatFragmentBinding.emptyState.textView.setOnClickListener {
            onGotItClicked(it)
        }

        chatFragmentBinding.tabBar.attachmentImage.setOnClickListener {
            onHandRaiseClicked(it)
        }
    }


    /**
     * The chat-updated value is passed as is to setInputEnabled, so true locks student input. For
     * the message-enabled LiveData, true means a message was added and false means one was removed
     * at LiveChatManager's last removed index.
     */
    private fun observeUnreadMessages() {
        val liveChatManager = LiveChatManager.getInstance()
        liveChatManager.getChatUpdatedLiveData().observe(viewLifecycleOwner
        ) { isRemoved ->
            if(isAdded){
                setInputEnabled(isRemoved)
            }
        }
        liveChatManager.getChatMessageEnabledLiveData().observe(
            viewLifecycleOwner, { isEnabled ->
                if (isAdded) {
                    updateEmptyState()
                }
                if (isEnabled) {
                    requireActivity().runOnUiThread {
                        // Passes the current message count as the inserted position.
                        chatFragmentBinding.rvChat.adapter?.notifyItemInserted(
                            LiveChatManager.getInstance().chatMessages?.size ?: 0
                        )
                        // While the user is scrolled up, the list stays still and unreadCount
                        // grows. Example: 99 becomes 100, which is shown as "99+".
                        if (isScrolledUp) {
                            unreadCount++
                            chatFragmentBinding.tvUnreadCount.text =
                                if (unreadCount > 99) "99+" else unreadCount.toString()
                            chatFragmentBinding.tvUnreadCount.visibility = View.VISIBLE
                        } else {
                            // Set before the smooth scroll so the scroll listener does not treat
                            // the positions passed on the way as the user scrolling up. An empty
                            // list gives -1 and no scroll.
                            isAutoScrolling = true
                            val itemCount =
                                (LiveChatManager.getInstance().chatMessages?.size ?: 0) - 1
                            if (itemCount >= 0) {
                                chatFragmentBinding.rvChat.smoothScrollToPosition(itemCount)
                            }
                        }
                    }
                } else {
                    requireActivity().runOnUiThread {
                        chatFragmentBinding.rvChat.adapter?.notifyItemRemoved(liveChatManager.getLastRemovedChatIndex())
                    }
                }
            })
    }

    /**
     * Any listed id clears the chat selection. A null view or any other id does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.clHeader, R.id.tvOptionMenuName, R.id.flFabNCount, R.id.llLiveClassFirstEmptyCase, R.id.llLiveClassEmpty, R.id.rvChat, R.id.llLiveSessionChatParent, R.id.containerPrivateChatLabel, R.id.tvTutorChatLabel, R.id.clPinnedChat, R.id.containerPinnedChats -> {
                clearChatSelection()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Wires the read-more toggle. Only tutors get the pin dismiss button. Metadata observers are
     * added only for non-legacy chat, and then the empty state is set from the current messages.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chatFragmentBinding.valueOne.setOnClickListener(this::onReadMoreClicked)
        if (chatViewModel.value.isTutor) {
            chatFragmentBinding.icClosePinnedMessage.makeVisible()
            chatFragmentBinding.icClosePinnedMessage.setOnClickListener {
                onPinDismissClicked(it)
            }
        } else {
            chatFragmentBinding.icClosePinnedMessage.makeGone()
        }

        // A user who has already seen the got-it screen does not see it again.
        if (chatViewModel.value.getUserModel().isGotItShown) {
            chatViewModel.value.setGotItVisible(false)
        }

        if (!chatViewModel.value.isLegacyChat()) {
            observeSessionMetaData()
        }

        updateEmptyState()
    }


    /**
     * Passes false to the view model's hand-raise click state and logs the live_class_hand_raise
     * analytics event, with the user's id as student_id.
     */
    private fun onHandRaiseClicked(it: View) {
        chatViewModel.value.setHandRaiseClicked(false)

        val params = HashMap<String, Any>()
        params["student_id"] = chatViewModel.value.getUserModel().id
        WebEngageEvents.trackEvent(
            "live_class_hand_raise",
            params,
            requireContext()
        )
    }

    /**
     * Starts true. setupHandRaiseOptions sets it false for the request and accepted states and
     * true otherwise. updateMessagePanelSizes reads it to choose the hand-raise image padding.
     */
    private var isHandRaiseEnabled = true
}

/*
 * Renders the live-session chat panel: a message list, an input panel with an emoji popup and a
 * hand-raise icon, a pinned-message header, a private chat label, and blocked or disabled panels.
 * onCreateView inflates the binding and wires the list, the manager observers, the listeners and
 * the emoji popup, in that order. onViewCreated then registers the session meta observers, only
 * when hand raise is not disabled, and runs the first empty-state check. Scroll state is shared
 * between the scroll listener and the new-message observer through isAtBottom, shouldAutoScroll
 * and unreadCount; isHandRaised and isHandRaiseEnabled feed updateSendButton and
 * updateMessageLayout. Draft text is kept in LiveSessionChatManager's shared string across view
 * recreation: saved in onPause, restored in onCreateView and cleared in onDestroy.
 */
package app.live.settings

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
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.otpless.R.color.white
import com.vanniktech.emoji.EmojiPopup
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.edvin.yaakj.R
import app.chat.MessageAdapter
import app.chat.option.ChatOption
import app.constants.AppLogger
import app.constants.DateUtils3
import app.constants.ViewUtilsKt
import app.constants.ViewUtils
import androidx.core.content.ContextCompat
import events.ChatDisabledEvent
import events.ChatEnabledEvent
import app.hms.viewmodel.LiveSessionViewModel
import app.hms.viewmodel.SessionViewModel
import app.liveclass.demo.DemoTracker
import app.liveclass.demo.HandRaiseState
import app.livesession.LiveEventType
import app.payment.di.isFalseOrNull
import app.payment.di.isTrue
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.ui.binding.PaymentScreenBinding
import analytics2.WebEngageEvents
import live.chat.LiveChatViewModelEvents
import live.chat2.LiveSessionChatManager
import androidx.lifecycle.Observer
import events.ChatOptionClickEvents
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function.
class LiveChatObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * equals and hashCode both key on this delegate, so two adapters that wrap the same function
     * instance compare equal and hash alike in any collection or lookup that relies on equals.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Passes the value through untyped; the wrapped function must cast it itself.
     */
    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Equality needs the other object to be both an Observer and a FunctionAdapter with an equal
     * delegate; hashCode below stays consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

/**
 * Adapts the fragment's isCurrentUser into a (String) -> Boolean, so the result is true only when
 * the ID equals dataManager.userId as a string.
 */
class IsTutorMessageReference(private val fragment: ChatFragment) : Function1<String, Boolean> {

    override fun invoke(currentUserId: String): Boolean {
        return fragment.isCurrentUser(currentUserId)
    }
}

/**
 * The cast means any ChatOptionClickEvents value that is not a ChatOption throws
 * ClassCastException before handleAction runs.
 */
class ChatOptionClickReference(private val fragment: ChatFragment) : Function1<ChatOptionClickEvents, Unit> {

    override fun invoke(option: ChatOptionClickEvents) {
        fragment.handleAction(option as ChatOption)
    }
}

/**
 * Forwards with no arguments, so the callee only posts audio-disabled and ignores which item was
 * tapped.
 */
class ChatItemClickReference(private val fragment: ChatFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.onChatItemClicked()
    }
}

/**
 * Implements View.OnClickListener so that one onClick method handles taps on all the container
 * views registered in setUpClickListeners.
 */
class ChatFragment : Fragment(), View.OnClickListener {

    companion object{
        fun newInstance() = ChatFragment()
    }

    /**
     * Activity-scoped and lazy, so this instance is shared with other fragments of the same
     * activity and is first resolved when the binding or an observer touches it, which must happen
     * after attach.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[LiveSessionViewModel::class.java] }
    /**
     * Assigned in onCreate and used only as the layout's data-binding variable.
     */
    private lateinit var chatViewModel: SessionViewModel
    private lateinit var chatFragmentBinding: PaymentScreenBinding
    /**
     * Counts messages that arrived while the list was scrolled up; shown on the badge and reset to
     * zero once the list is idle at the last item.
     */
    private var unreadCount = 0
    /**
     * Starts true so that the first incoming messages auto-scroll before the user has scrolled at
     * all.
     */
    private var isAtBottom = true
    /**
     * Set while a smooth scroll toward a new message is running, so the scroll listener does not
     * show the scroll-to-bottom button in mid-scroll.
     */
    private var shouldAutoScroll = false
    /**
     * Read by updateSendButton; it is set from meta data, from the blocked-list handling and from
     * the hand-raise state.
     */
    private var isHandRaised = false
    /**
     * False while a hand-raise request or acceptance icon is shown; updateMessageLayout then keeps
     * the hand-raise image unpadded.
     */
    private var isHandRaiseEnabled = true
    private lateinit var emojiPopup: EmojiPopup

    /**
     * Every view registered here routes to onClick, which acts only on IDs in its own set, so
     * adding a view here without adding its ID there does nothing.
     */
    private fun setUpClickListeners(){
        chatFragmentBinding.clHeader.setOnClickListener(this)
        chatFragmentBinding.tvValue9.setOnClickListener(this)
        chatFragmentBinding.flContainer.setOnClickListener(this)
        chatFragmentBinding.llLiveClassFirstEmptyCase.setOnClickListener(this)
        chatFragmentBinding.llLiveClassEmpty.setOnClickListener(this)
        chatFragmentBinding.rvChat.setOnClickListener(this)
        chatFragmentBinding.containerPrivateChatLabel.setOnClickListener(this)
        chatFragmentBinding.tvValue14.setOnClickListener(this)
        chatFragmentBinding.containerPinnedChats.setOnClickListener(this)
        chatFragmentBinding.clContent2.setOnClickListener(this)
        chatFragmentBinding.llRow3.setOnClickListener(this)
    }

    private fun setUpRecyclerView(){
        chatFragmentBinding.rvChat.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            // The adapter gets the view model's message list plus method references it calls back
            // for ownership checks, option clicks and item clicks; the last argument passes the
            // hand-raise-disabled setting.
            adapter = MessageAdapter(
                viewModel.getChatMessages(),
                viewModel.isTutorRole(),
                ArrayList(),
                childFragmentManager,
                ::isCurrentUser,
                ::handleAction,
                ::onChatItemClicked,
                viewModel.isHandRaiseDisabled()
            )
            // A zero delay still queues the scroll behind the current message, so it runs after
            // the adapter is set and the list has had a chance to lay out.
            postDelayed({
                scrollToLastMessage()
            }, 0)
        }
    }

    /**
     * Applies the changed session meta data on the main thread
     */
    private fun onMetaDataChanged(data: HMSMetaDataValues) {
        // The block is queued on the main looper, so applyPinnedChat runs on the UI thread after
        // the current message finishes, whichever thread delivered the data.
        Handler(Looper.getMainLooper()).post {
            applyPinnedChat(data)
        }
    }

    private fun showChatDisabledToast(){
        Toast.makeText(
            requireContext(),
            resources.getString(R.string.chat_disabled),
            Toast.LENGTH_SHORT
        ).show()
    }

    /** Updates the adapter's blocked list without resetting RecyclerView */
    private fun updateBlockedListView(updatedBlockedList: ArrayList<String>) {
        (chatFragmentBinding.rvChat.adapter as? MessageAdapter)?.updateBlockedUsers(updatedBlockedList)
    }

    /**
     * Updates the send button for the given hand raise permission
     * and stores whether the hand raise is active
     */
    private fun onHandRaiseApproved(_isHandRaiseAllowed: Boolean) {
        // A hand counts as raised if the view model reports it active or if the new permission
        // allows it. The send button logic below reads this flag.
        isHandRaised = viewModel.isHandRaiseActive() || _isHandRaiseAllowed
        // Worked case: allowed false while the view model reports an active hand raise gives
        // isHandRaised true and updateSendButton(true); allowed false with nothing active gives
        // false and updateSendButton(false).
        if (_isHandRaiseAllowed){
            updateSendButton(true)
        } else {
            updateSendButton(viewModel.isHandRaiseActive())
        }
    }

    private fun updateHandRaiseIcon(it: HandRaiseState) {
        // Hand-raise updates can arrive before the binding exists; this check avoids reading the
        // lateinit field uninitialised.
        if (::chatFragmentBinding.isInitialized) {
            when (it) {
                // Requested state: unpadded image with no background, loaded through Glide;
                // further clicks are not treated as hand-raise enabled.
                HandRaiseState.HR_REQ -> {
                    setViewPadding(
                        chatFragmentBinding.messagePanel.attachmentImage,
                        ViewUtils.dpToPx(0F))
                    Glide.with(requireContext())
                        .load(R.drawable.ic_new_hand_raise_student_1)
                        .into(chatFragmentBinding.messagePanel.attachmentImage)
                    chatFragmentBinding.messagePanel.attachmentImage.setBackground(null)
                    isHandRaiseEnabled = false
                }
                // Accepted state uses the cancel drawable with the same unpadded, background-free
                // look.
                HandRaiseState.HR_ACC -> {
                    setViewPadding(
                        chatFragmentBinding.messagePanel.attachmentImage,
                        ViewUtils.dpToPx(0F))
                    chatFragmentBinding.messagePanel.attachmentImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_new_hand_raise_cancel
                        )
                    )
                    chatFragmentBinding.messagePanel.attachmentImage.setBackground(null)
                    isHandRaiseEnabled = false
                }
                else -> {
                    // Only when the meta copy's hr flag is off does falling back to the idle icon
                    // also reset poll permission and the local hand state, then re-evaluate the
                    // send button with permission false.
                    if (!viewModel.getSessionMetaDataCopy().hr) {
                        viewModel.setPollAllowed(false)
                        isHandRaised = false
                        onHandRaiseApproved(false)
                    }
                    // Idle state: padding of 12 dp and a rounded blue background around the
                    // hand-raise drawable, and hand raise counts as enabled again.
                    setViewPadding(
                        chatFragmentBinding.messagePanel.attachmentImage,
                        ViewUtils.dpToPx(12F))
                    chatFragmentBinding.messagePanel.attachmentImage.setBackground(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.liveclass_bg_rounded_blue
                        )
                    )
                    chatFragmentBinding.messagePanel.attachmentImage
                        .setImageDrawable(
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
     * Picks one of three layouts: messages exist, so the list shows; no messages and the
     * first-time state not yet shown; or no messages after that, so the plain empty layout shows.
     */
    private fun updateEmptyState() {
        if (viewModel.getChatMessages().size > 0) {
            chatFragmentBinding.rvChat.makeVisible()
            chatFragmentBinding.llLiveClassEmpty.makeGone()
            chatFragmentBinding.llLiveClassFirstEmptyCase.makeGone()
        } else if (!viewModel.dataManager.hasShownEmptyState()) {
            // Recording the flag first makes the first-time layout appear only while the data
            // manager reports it unshown; setIsTutorSpeaking(true) is what later makes the
            // blocked-list handling show the "Got it" panel.
            viewModel.dataManager.setShownEmptyState(true)
            viewModel.setIsTutorSpeaking(true)
            chatFragmentBinding.rvChat.makeGone()
            chatFragmentBinding.llLiveClassEmpty.makeGone()
            // Tutors keep the message panel, while students get the first-time panel and the "Got
            // it" button in its place, until onGotItClicked swaps them back.
            if (viewModel.isTutorRole()) {
                chatFragmentBinding.messagePanel.root.makeVisible()
                chatFragmentBinding.llLiveClassFirstEmptyCase.makeGone()
                chatFragmentBinding.llGotItParent.root.makeGone()
            } else {
                chatFragmentBinding.messagePanel.root.makeGone()
                chatFragmentBinding.llLiveClassFirstEmptyCase.makeVisible()
                chatFragmentBinding.llGotItParent.root.makeVisible()
            }
        } else {
            chatFragmentBinding.rvChat.makeGone()
            chatFragmentBinding.llLiveClassEmpty.makeVisible()
            chatFragmentBinding.llLiveClassFirstEmptyCase.makeGone()
        }
    }

    /**
     * Locked gives 48 dp buttons, 16 dp input padding, 12 dp icon padding and 16 sp text; unlocked
     * gives 32 dp, 8 dp, 8.5 dp and 12 sp.
     */
    private fun updateMessageLayout(isChatLocked: Boolean) {

        val padding: Int
        val height: Int
        val paddingIcon : Int
        val textSize : Int
        if (isChatLocked){
            padding = ViewUtils.dpToPx(16F)
            height = ViewUtils.dpToPx(48F)
            paddingIcon = ViewUtils.dpToPx(12F)
            textSize = 16
        } else {
            padding = ViewUtils.dpToPx(8F)
            height = ViewUtils.dpToPx(32F)
            paddingIcon = ViewUtils.dpToPx(8.5F)
            textSize = 12
        }

        setViewSize(chatFragmentBinding.messagePanel.sendButton, height)
        setViewSize(chatFragmentBinding.messagePanel.attachButton, height)
        setViewSize(chatFragmentBinding.messagePanel.attachmentImage, height)
        setViewPadding(chatFragmentBinding.messagePanel.inputLayout, padding)
        setViewPadding(chatFragmentBinding.messagePanel.sendButton, paddingIcon)
        // The hand-raise image keeps zero padding while a request or acceptance icon is shown, so
        // resizing does not undo updateHandRaiseIcon.
        if (isHandRaiseEnabled) {
            setViewPadding(chatFragmentBinding.messagePanel.attachmentImage, paddingIcon)
        } else {
            setViewPadding(chatFragmentBinding.messagePanel.attachmentImage, ViewUtils.dpToPx(0F))
        }
        chatFragmentBinding.messagePanel.messageInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    }

    /**
     * Applies the same padding on all four sides.
     */
    private fun setViewPadding(view: View, padding: Int) {
        view.setPadding(padding, padding, padding, padding)
    }

    private fun updateSendButton(isEnabled: Boolean) {

        // The hand-raise image replaces the send button only when all five hold: hand raised,
        // camera enabled, input empty, the caller passes true and chat is paused; every other case
        // shows the send button.
        if (isHandRaised && viewModel.isCamEnabled){
            if (chatFragmentBinding.messagePanel.messageInput.text.toString().isEmpty() && isEnabled && viewModel.isChatPaused()){
                chatFragmentBinding.messagePanel.attachButton.makeGone()
                chatFragmentBinding.messagePanel.attachmentImage.makeVisible()
                return
            }
        }
        chatFragmentBinding.messagePanel.attachButton.makeVisible()
        chatFragmentBinding.messagePanel.attachmentImage.makeGone()
    }

    private fun setUpEmojiPopup(){
        // The popup is anchored to the root view and types into the message input; on dismiss the
        // toggle icon is reset so it never stays on the keyboard image.
        emojiPopup = EmojiPopup.Builder.fromRootView(chatFragmentBinding.root)
            .setOnEmojiPopupDismissListener {
                resetEmojiIcon()
            }
            .build(chatFragmentBinding.messagePanel.messageInput)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpListeners() {

        /**
         * This is the listener that will be called when the emoji button is clicked
         * It will either enable the camera or show the emoji popup
         */
        chatFragmentBinding.messagePanel.sendButton.setOnClickListener {
            // The cast assumes the clicked view is an ImageButton; the icon swap below depends on
            // it.
            val emojiButton = it as ImageButton

            AppLogger.d("@@", "setUpListeners: ")

            /**
             * If the camera is not enabled and the user is not a tutor
             * then enable the camera
             * Else show the emoji popup
             */
            if (!viewModel.isCamEnabled && !viewModel.isTutorRole()) {
                viewModel.setCamStatus(true)
            } else {

                /**
                 * This will toggle the emoji popup
                 * and change the emoji button icon
                 * to emoji icon if the emoji popup is showing
                 * or to keyboard icon if the emoji popup is not showing
                 */
                if (emojiPopup.isShowing) {
                    emojiButton.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
                } else {
                    emojiButton.setImageResource(R.drawable.ic_keyboard)
                }
                emojiPopup.toggle()
            }
        }

        /**
         * This will update the layout of the chat panel when the room status changes
         */
        viewModel.roomStatusLiveData.observe(viewLifecycleOwner) {
            // Only attached student fragments react, and only while the manager's chat-allowed
            // flag is false.
            if (!isAdded || viewModel.isTutorRole() || LiveSessionChatManager.getInstance().getChatAllowed().get()) {
                return@observe
            }

            // True gives a flat white row, hides the header and divider and recomputes the
            // hand-raise permission from meta data; false restores the rounded row and header and
            // forces the send button.
            if (it){
                // Clearing the drawable resource first lets the plain white colour become the
                // whole background.
                chatFragmentBinding.llRow3.setBackgroundResource(0)
                context?.let {
                    context -> chatFragmentBinding.llRow3.setBackgroundColor(
                    ContextCompat.getColor(context,
                        white))
                }
                chatFragmentBinding.clHeader.makeGone()
                chatFragmentBinding.view3.makeGone()
                onHandRaiseApproved(viewModel.getSessionMetaDataCopy().hr)
            } else {
                // Clearing the colour first leaves the rounded drawable as the only background.
                chatFragmentBinding.llRow3.setBackgroundColor(0)
                chatFragmentBinding.llRow3.setBackgroundResource(R.drawable.less_rounded_corners)
                chatFragmentBinding.clHeader.makeVisible()
                chatFragmentBinding.view3.makeVisible()
                updateSendButton(false)
            }
            // Sizing runs for both branches, so the panel switches between the locked and unlocked
            // dimensions.
            updateMessageLayout(it)
        }

        /**
         * This will update the hand raise icon when the hand raise status changes
         */
        if (!viewModel.isHandRaiseDisabled()){
            // updateHandRaiseIcon itself guards against an uninitialised binding.
            viewModel.handRaiseStatusLiveData.observe(viewLifecycleOwner) {
                updateHandRaiseIcon(it)
            }
        }

        /**
         * This will update the send button when the raised hand status is posted
         */
        viewModel.postRaiseHandLiveData.observe(viewLifecycleOwner) {
            // The posted Boolean becomes updateSendButton's isEnabled argument.
            updateSendButton(it)
        }

        /**
         * This will show or hide the scroll-to-bottom button depending on the scroll position
         */
        chatFragmentBinding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.e("ChatFragment", "Current state is: $newState")
                // A non-linear layout manager ends the handler early.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // findLastCompletelyVisibleItemPosition returns -1 when no row is fully visible;
                // that value falls into the else branch below.
                val currentPos = layoutManager.findLastCompletelyVisibleItemPosition()
                Log.e("ChatFragment", "Current position is: $currentPos")
                // Worked case: with 10 messages and the list idle on index 9, this branch clears
                // auto-scroll, hides the button and badge and resets the unread count.
                if (LiveSessionChatManager.getInstance().getChatMessages().size -1 == currentPos && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isAtBottom = true
                    shouldAutoScroll = false
                    chatFragmentBinding.btnBack.visibility = View.GONE
                    chatFragmentBinding.tvValue8.visibility = View.GONE
                    unreadCount = 0
                } else {
                    // Any position below the list size, -1 included, shows the scroll-to-bottom
                    // button unless an auto-scroll is running, so a smooth scroll toward a new
                    // message does not flash the button.
                    if (currentPos < LiveSessionChatManager.getInstance().getChatMessages().size && !shouldAutoScroll) {
                        isAtBottom = false
                        chatFragmentBinding.btnBack.visibility = View.VISIBLE
                    }
                }
            }
        })

        /**
         * Applies the current chat status to the input field
         */
        LiveSessionChatManager.getInstance().getChatEnabled().value?.let {
            setInputLocked(it)
        }

        /**
         * This listener is set on the message input field to switch the send button icon
         * and the text colors based on whether the input field has any content or not
         */
        chatFragmentBinding.messagePanel.messageInput.addTextChangedListener(object : TextWatcher {

            /**
             * This function is called when the text in the input field has changed.
             * It shows the active send icon if the input field contains text,
             * otherwise the disabled send icon.
             */
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The !! means a null CharSequence would throw a NullPointerException here.
                if (p0?.length!! > 0) {
                    chatFragmentBinding.messagePanel.attachButton.setImageResource(R.drawable.ic_new_send_active)
                    context?.let { context ->
                        chatFragmentBinding.messagePanel.messageInput.setHintTextColor(
                            ContextCompat.getColor(context, R.color.color_0A1629)
                        )
                        // Set text color to dark blue
                        chatFragmentBinding.messagePanel.messageInput.setTextColor(
                            ContextCompat.getColor(context, R.color.color_0A1629)
                        )
                    }
                } else {
                    chatFragmentBinding.messagePanel.attachButton.setImageResource(R.drawable.ic_new_send_disabled)
                    context?.let { context ->
                        chatFragmentBinding.messagePanel.messageInput.setHintTextColor(
                            ContextCompat.getColor(context, R.color.colorGray)
                        )
                        // Set text color to gray
                        chatFragmentBinding.messagePanel.messageInput.setTextColor(
                            ContextCompat.getColor(context, R.color.colorSecondaryText)
                        )
                    }
                }

                // Passes true only for empty input, so typing any character brings the send button
                // back in place of the hand-raise image.
                updateSendButton(p0.length == 0)

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {}
        })

        /**
         * This will send the message when the send button is clicked
         */
        chatFragmentBinding.messagePanel.attachButton.setOnClickListener {
            onSendClicked(it)
        }

        /**
         * This will scroll to the last message
         * when the back button is clicked
         */
        chatFragmentBinding.btnBack.setOnClickListener {
            onScrollToBottomClicked(it)
        }

        // Double tap only posts the batch name; single tap also turns the camera on for a student
        // while chat is not allowed.
        val gDetector = GestureDetector(
            requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(event: MotionEvent): Boolean {
                    AppLogger.d("LiveSessionActivity", "onDoubleTap: ${event.action}")
                    viewModel.postBatchName("ChatFragment")
                    return true
                }

                override fun onSingleTapUp(event: MotionEvent): Boolean {
                    viewModel.postBatchName("ChatFragment")

                    if (!viewModel.isTutorRole() && !LiveSessionChatManager.getInstance().getChatAllowed().get()){
                        viewModel.setCamStatus(true)
                    }
                    return super.onSingleTapUp(event)
                }
            }
        )
        // Whatever the detector returns is returned from the touch listener; a true result
        // consumes that event before the EditText's own touch handling.
        chatFragmentBinding.messagePanel.messageInput.setOnTouchListener { view, motionEvent ->
            onChatTouch(gDetector, view, motionEvent)
        }

        /**
         * This will update the tutor chat label for the tutor when the chat status changes
         */
        viewModel.chatStatusLiveData.observe(viewLifecycleOwner) {
            // Only tutors react: the tutor chat label shows while the posted status is false and
            // is hidden while it is true.
            if (viewModel.isTutorRole()){
                if (it){
                    chatFragmentBinding.containerTutorChatLabel.makeGone()
                } else {
                    chatFragmentBinding.containerTutorChatLabel.makeVisible()
                }
            }
        }

        /**
         * Handles the click event on the "Got it" button in the UI.
         */
        chatFragmentBinding.llGotItParent.textView.setOnClickListener {
            onGotItClicked(it)
        }

        // The hand-raise image's click goes to onHandRaiseClicked, which posts live status and
        // tracks the event.
        chatFragmentBinding.messagePanel.attachmentImage.setOnClickListener {
            onHandRaiseClicked(it)
        }


    }

    private fun onChatTouch(
        gDetector: GestureDetector,
        view: View,
        motionEvent: MotionEvent
    ): Boolean {
        // The view argument is unused; only the event reaches the detector.
        return gDetector.onTouchEvent(motionEvent)
    }

    private fun resetEmojiIcon() {
        // Also used as the popup's dismiss callback, so the icon reflects the closed state however
        // the popup closed.
        chatFragmentBinding.messagePanel.sendButton.setImageResource(R.drawable.ic_liveclass_emoji_keyboard)
    }

    /**
     * Handles the click event on the send button in the UI.
     */
    private fun onSendClicked(it: View) {
        // Trimmed text is sent only when it is non-empty, yet the input is cleared in both cases,
        // so whitespace-only input is simply discarded.
        val message = chatFragmentBinding.messagePanel.messageInput.text.toString().trim()
        if (message.isNotEmpty()) {
            // runOnUiThread runs at once when already on the UI thread and otherwise queues the
            // send.
            requireActivity().runOnUiThread {
                sendMessage(message)
            }
        }
        // Clearing the text fires the TextWatcher, which resets the send icon and colours and
        // re-evaluates the send button.
        chatFragmentBinding.messagePanel.messageInput.setText("")
    }

    /**
     * Sends the chat message with the specified [message].
     * If hand raise is disabled, sends the message directly through the [LiveSessionChatManager].
     * Otherwise, creates a [Messages] object with the message,
     * together with the private chat status and tutor role.
     */
    private fun sendMessage(message: String) {

        // Disabled hand raise sends the raw text through the manager; otherwise a Messages object
        // goes through LiveChatViewModelEvents with privacy and role flags.
        if (viewModel.isHandRaiseDisabled()) {
            LiveSessionChatManager.getInstance().sendChatMessage(
                message,
            )
        } else {
            // The message is private when either the view model's private chat flag or the meta
            // copy's pc flag is set.
            val isPrivate =
                viewModel.isPrivateChatEnabled || viewModel.getSessionMetaDataCopy().pc
            val isTutor = viewModel.isTutorRole()
            // Only the text and the OUTGOING_MESSAGE ordinal carry data; the other string fields
            // are empty and the Boolean is false.
            LiveChatViewModelEvents.sendChatMessage(
                Messages(
                    "",
                    message,
                    "",
                    LiveEventType.OUTGOING_MESSAGE.ordinal,
                    "",
                    false
                ),
                isPrivate,
                isTutor
            )
        }
    }

    /**
     * Handles the click event on the back-to-chat icon in the UI.
     */
    private fun onBackToChatClicked(it: View) {
        // The snackbar is posted whatever the state, but the camera status changes only while the
        // fragment is attached.
        viewModel.postSnackbar("ChatFragment")

        if (isAdded) {
            viewModel.setCamStatus(false)
        }
    }

    /**
     * Handles observing session data changes
     */
    private fun observeSessionData(){

        // Role meta updates go through onMetaDataChanged, which hops to the main thread before
        // applying pinned chat.
        viewModel.roleMetaLiveData.observe(viewLifecycleOwner) {
            onMetaDataChanged(it)
        }

        // Drives the pinned header, the student private-chat label, the chat enabled/disabled bus
        // events, the blocked panel and hand-raise permission from one tutor meta value.
        viewModel.tutorMetaLiveData.observe(viewLifecycleOwner) {

            it?.pin?.let { pinned ->
                if (pinned.m.isNotEmpty()) {
                    chatFragmentBinding.setTitle(pinned.m)
                    // A t value with neither "AM" nor "PM" is parsed with toLong and formatted, so
                    // non-numeric text throws NumberFormatException; a value containing either
                    // marker is shown unchanged.
                    if (!pinned.t.contains("PM") && !pinned.t.contains("AM")) {
                        chatFragmentBinding.setSubtitle(
                            DateUtils3.formatMillis(
                                pinned.t.toLong(),
                                DateUtils3.timeFormat
                            )
                        )
                    } else {
                        chatFragmentBinding.setSubtitle(pinned.t)
                    }
                    chatFragmentBinding.tvTimeStamp.makeVisible()
                    chatFragmentBinding.containerPinnedChats.makeVisible()
                } else {
                    chatFragmentBinding.containerPinnedChats.makeGone()
                }
            }

            // The view model flag wins; the meta pc flag is consulted only when that flag is off.
            if (viewModel.isPrivateChatEnabled) {
                AppLogger.d("ChatFragment", "observeChangeInSessionMetaDataValues: pcSession true")
                viewModel.setSessionActive(true)
                chatFragmentBinding.containerPrivateChatLabel.makeVisible()
                chatFragmentBinding.tvValue11.text =
                    getString(R.string.private_chat_label_text_for_student)
            } else {
                AppLogger.d(
                    "##",
                    "observeChangeInSessionMetaDataValues: pcSession false"
                )
                it?.let {
                    if (it.pc) {
                        viewModel.setSessionActive(true)
                        chatFragmentBinding.containerPrivateChatLabel.makeVisible()
                        chatFragmentBinding.tvValue11.text =
                            getString(R.string.private_chat_label_text_for_student)
                    } else {
                        viewModel.setSessionActive(false)
                        chatFragmentBinding.containerPrivateChatLabel.makeGone()
                    }
                }
            }

            val isChatEnabled = it.chat

            // Only students turn meta chat changes into bus events, so a tutor's own panel is not
            // toggled by them.
            if (!viewModel.isTutorRole()) {
                if (isChatEnabled) {
                    LiveSessionChatManager.getInstance().getEventBus().post(ChatEnabledEvent())
                } else {
                    LiveSessionChatManager.getInstance().getEventBus().post(ChatDisabledEvent())
                }
            }

            // A visible reply layout leaves the observer at this point, which also skips the send
            // button, the input lock, the list update and onHandRaiseApproved below.
            it.blocked?.let { blockedUsersList ->
                if (chatFragmentBinding.messagePanel.replyLayout?.isVisible.isTrue()) {
                    return@observe
                }

                // A blocked student loses the message panel and the "Got it" panel, and the
                // hand-raise state is cleared.
                if (blockedUsersList.contains(viewModel.dataManager.userId.toString())) {
                    chatFragmentBinding.blockedPanel.root.makeVisible()
                    chatFragmentBinding.messagePanel.root.makeGone()
                    isHandRaised = false
                    chatFragmentBinding.llGotItParent.root.makeGone()
                } else {
                    chatFragmentBinding.blockedPanel.root.makeGone()
                    // Unblocked students see the "Got it" panel while the tutor-speaking flag is
                    // set and the message panel otherwise.
                    if (viewModel.isTutorSpeaking()) {
                        chatFragmentBinding.messagePanel.root.makeGone()
                        chatFragmentBinding.llGotItParent.root.makeVisible()
                    } else {
                        chatFragmentBinding.messagePanel.root.makeVisible()
                        chatFragmentBinding.llGotItParent.root.makeGone()
                    }
                    if (viewModel.isChatPaused()) {
                        isHandRaised = true
                    }
                }

                // The argument is true exactly when the current user is absent from the blocked
                // list.
                updateSendButton(!blockedUsersList.contains(viewModel.dataManager.userId.toString()))
                // When the manager's chat-allowed flag is true, the input is locked.
                if (LiveSessionChatManager.getInstance().getChatAllowed().get()) {
                    setInputLocked(true)
                } else {
                    setInputLocked(false)
                }

                // The adapter gets the new blocked list without being replaced, so scroll position
                // is kept.
                updateBlockedListView(blockedUsersList)
            }

            // Runs whenever the blocked list is null or the reply layout is hidden.
            onHandRaiseApproved(it.hr)

        }

    }

    private fun observeUnreadCount() {

        // Both observers use the view lifecycle owner, so they stop with the view; this one
        // re-applies the input lock on every chat-enabled change.
        LiveSessionChatManager.getInstance().getChatEnabled().observe(viewLifecycleOwner) {
            if (!isAdded) return@observe
            setInputLocked(it)
        }

        // True means a message was appended; false means one was removed at the manager's reported
        // index.
        LiveSessionChatManager.getInstance().getHasNewMessage().observe(viewLifecycleOwner) { hasNewMessage ->
            if (isAdded) {
                // The isAdded check covers only the empty-state update; the list notifications
                // below run regardless.
                updateEmptyState()
            }

            if (hasNewMessage) {
                requireActivity().runOnUiThread {
                    // The manager has already appended the message, so the new item's index is
                    // size - 1.
                    chatFragmentBinding.rvChat.adapter?.notifyItemInserted(LiveSessionChatManager.getInstance().getChatMessages().size - 1)
                    // Worked case: with 5 messages and the list at the bottom, position 4 is
                    // inserted and smoothly scrolled to; the lastPosition guard skips the scroll
                    // for an empty list.
                    if (isAtBottom) {
                        shouldAutoScroll = true
                        val lastPosition = LiveSessionChatManager.getInstance().getChatMessages().size - 1
                        if (lastPosition >= 0) {
                            chatFragmentBinding.rvChat.smoothScrollToPosition(lastPosition)
                        }
                    } else {
                        // Off-bottom arrivals only bump the badge, for example the 100th unread
                        // message shows "99+".
                        unreadCount++
                        chatFragmentBinding.tvValue8.text = if (unreadCount > 99) "99+" else unreadCount.toString()
                        chatFragmentBinding.tvValue8.visibility = View.VISIBLE
                    }
                }

            } else {
                requireActivity().runOnUiThread {
                    // Notifies the removal at the index the manager stored for the last deletion;
                    // the removed row must already be gone from the list.
                    chatFragmentBinding.rvChat.adapter?.notifyItemRemoved(LiveSessionChatManager.getInstance().getRemovedIndex())
                }
            }

        }
    }

    private fun setInputLocked(it: Boolean) {
        // Tutors are never locked; for students, true disables sending and keyboard input and
        // turns taps on the input into the chat-disabled toast.
        if (!viewModel.isTutorRole()) {
            if (it) {
                chatFragmentBinding.messagePanel.sendButton.isClickable = false
                chatFragmentBinding.messagePanel.messageInput.isClickable = false
                chatFragmentBinding.messagePanel.messageInput.isCursorVisible = false
                chatFragmentBinding.messagePanel.messageInput.showSoftInputOnFocus = false
                chatFragmentBinding.messagePanel.attachButton.isEnabled = false
                chatFragmentBinding.messagePanel.messageInput.setOnClickListener {
                    onReadOnlyInputClicked(it)
                }
            } else {
                // Unlocking is skipped for a blocked user, so such a user stays locked even when
                // chat is re-enabled.
                if (!viewModel.isBlockedUser(viewModel.dataManager.userId.toString())) {
                    chatFragmentBinding.messagePanel.sendButton.isClickable = true
                    chatFragmentBinding.messagePanel.messageInput.isClickable = true
                    chatFragmentBinding.messagePanel.messageInput.isCursorVisible = true
                    chatFragmentBinding.messagePanel.messageInput.showSoftInputOnFocus = true
                    chatFragmentBinding.messagePanel.attachButton.isEnabled = true
                    chatFragmentBinding.messagePanel.messageInput.setOnClickListener(null)
                }
            }
        }
    }

    private fun setViewSize(view: View, size: Int) {
        // Sets width and height to the same pixel value; the view must already have layout params,
        // since they are changed in place and reassigned to trigger a relayout.
        val layoutParams = view.layoutParams
        layoutParams.height = size
        layoutParams.width = size
        view.layoutParams = layoutParams
    }

    private fun observeBlockedState() {
        // Shows the chat-disabled panel for unblocked students when the state turns false; a
        // visible reply layout, tutors and blocked users are left untouched.
        LiveSessionChatManager.getInstance().getChatEnabledState().observe(viewLifecycleOwner) { chatEnabled ->
            if (chatFragmentBinding.messagePanel.replyLayout?.isVisible.isTrue()) {
                return@observe
            }

            if (viewModel.isTutorRole() || viewModel.isBlockedUser(viewModel.dataManager.userId.toString())) {
                return@observe
            }

            if (chatEnabled) {
                chatFragmentBinding.blockedPanel.root.makeGone()
                chatFragmentBinding.messagePanel.root.makeVisible()
            } else {
                chatFragmentBinding.blockedPanel.root.makeVisible()
                chatFragmentBinding.blockedPanel.etEmoji.text =
                    getString(R.string.chat_disabled)
                chatFragmentBinding.messagePanel.root.makeGone()
            }
        }
    }

    /**
     * Handles the click event on the "Got it" button in the UI.
     */
    private fun onGotItClicked(it: View) {
        // Ends the first-time flow: the message panel returns and the empty layout shows only
        // while the manager's list is empty.
        chatFragmentBinding.llGotItParent.root.makeGone()
        chatFragmentBinding.messagePanel.root.makeVisible()
        chatFragmentBinding.llLiveClassEmpty.makeVisible()
        chatFragmentBinding.llLiveClassFirstEmptyCase.makeGone()

        // Hide the empty chat layout if there are messages
        if (LiveSessionChatManager.getInstance().getChatMessages().size > 0) {
            chatFragmentBinding.llLiveClassEmpty.makeGone()
        }

        // Clearing the flag stops the blocked-list handling from showing the "Got it" panel again.
        viewModel.setIsTutorSpeaking(false)
    }

    /**
     * Handles the click event on the read-only input field.
     */
    private fun onReadOnlyInputClicked(it: View) {
        showChatDisabledToast()
    }

    /**
     * Handles the click event on the hand raise image in the UI.
     * It posts the live status to the view model and tracks the hand raise event.
     */
    private fun onHandRaiseClicked(it: View) {
        // Posts live status false before tracking, and tags the event with the user ID.
        viewModel.postLiveStatus(false)
        val eventData = HashMap<String, Any>()
        eventData["student_id"] = viewModel.dataManager.userId
        WebEngageEvents.trackEvent("live_class_hand_raise", eventData, requireContext())
    }

    /**
     * Handles the scroll back to chat button click event.
     */
    private fun onScrollToBottomClicked(it: View) {
        scrollToLastMessage()
    }

    /**
     * Handles the click event on the lock chat button.
     */
    private fun onChatLockClicked(it: View) {
        // The tracking call runs only when the view model returns a handler, then the device
        // vibrates for 100 ms and a poll-started false is posted.
        viewModel.getClickHouseHandler()?.trackPurchaseModalOpen(
            DemoTracker.DemoEntrypoint.CHAT,
            viewModel.currentPollId
        )

        ViewUtilsKt.vibrate(requireContext(), 100L)
        viewModel.postPollStarted(false)
    }

    /**
     * Scrolls the chat RecyclerView to the last message in the list of chat messages.
     */
    private fun scrollToLastMessage() {
        // Scrolls without animation to the last index of the manager's list.
        chatFragmentBinding.rvChat.scrollToPosition(LiveSessionChatManager.getInstance().getChatMessages().size - 1)
    }

    /**
     * Handles the read more toggle click event in the chat fragment.
     */
    private fun onReadMoreToggle(it: View) {
        // The view tag stores the expanded state; a missing or non-Boolean tag counts as
        // collapsed.
        val isExpanded = chatFragmentBinding.tvValue12.tag as? Boolean ?: false
        if (isExpanded) {
            // Collapse text
            chatFragmentBinding.tvValue7.movementMethod = null // no need to scroll
            // Collapsing removes the scrolling movement method and limits the text to one line;
            // expanding allows four lines that can scroll.
            chatFragmentBinding.tvValue7.maxLines = 1
            chatFragmentBinding.tvValue12.text = getString(R.string.live_class_read_more)
            chatFragmentBinding.tvValue12.tag = false
        } else {
            // Expand text
            chatFragmentBinding.tvValue7.movementMethod = ScrollingMovementMethod() // enable scrolling
            chatFragmentBinding.tvValue7.maxLines = 4
            chatFragmentBinding.tvValue12.text = getString(R.string.live_class_read_less)
            chatFragmentBinding.tvValue12.tag = true
        }
    }

    /**
     * Handles the close button click for the pinned chat in the UI
     */
    private fun onPinnedCloseClicked(it: View) {
        // An empty string is passed to pinMessage and the header is hidden at once, without
        // waiting for a meta update.
        viewModel.pinMessage("")
        chatFragmentBinding.containerPinnedChats.makeGone()
    }

    /**
     * Handles the click event of a chat option
     */
    internal fun handleAction(chatClick: ChatOption) {
        // Only pin and block options have effects; any other ChatOption is ignored.
        when (chatClick) {
            is ChatOption.PinMessageOption -> {
                viewModel.pinMessage(chatClick.message)
            }

            is ChatOption.BlockUserOption -> {
                viewModel.updateBlockedUser(
                    chatClick.userId, chatClick.userName
                )
            }

            else -> {
                // No other options to handle
            }
        }
    }

    /**
     * Applies pinned chat, private chat and blocked user information to the UI
     */
    private fun applyPinnedChat(it: HMSMetaDataValues) {
        // Same pinned-header rules as the tutor meta observer, but the private label uses the
        // tutor string.
        it.pin?.let { pinned ->
            if (pinned.m.isNotEmpty()) {
                chatFragmentBinding.setTitle(pinned.m)
                if (!pinned.t.contains("PM") && !pinned.t.contains("AM")) {
                    chatFragmentBinding.setSubtitle(
                        DateUtils3.formatMillis(
                            pinned.t.toLong(),
                            DateUtils3.timeFormat
                        )
                    )
                } else {
                    chatFragmentBinding.setSubtitle(pinned.t)
                }
                chatFragmentBinding.tvTimeStamp.makeVisible()
                chatFragmentBinding.containerPinnedChats.makeVisible()
            } else {
                chatFragmentBinding.containerPinnedChats.makeGone()
            }
        }
        // The pc flag decides the session state first; when it is off but the view model's private
        // chat flag is on, the later block turns the label back on.
        if (it.pc) {
            viewModel.setSessionActive(true)
            chatFragmentBinding.containerPrivateChatLabel.makeVisible()
            chatFragmentBinding.tvValue11.text =
                getString(R.string.private_chat_label_text_for_tutor)
        } else {
            viewModel.setSessionActive(false)
            chatFragmentBinding.containerPrivateChatLabel.makeGone()
        }

        // Update the blocked listView without resetting RecyclerView
        it.blocked?.let { blockedUsers ->
            updateBlockedListView(blockedUsers)
        }

        if (viewModel.isPrivateChatEnabled) {
            AppLogger.d("ChatFragment", "observeChangeInSessionMetaDataValues: pcSession true")
            viewModel.setSessionActive(true)
            chatFragmentBinding.containerPrivateChatLabel.makeVisible()
            chatFragmentBinding.tvValue11.text =
                getString(R.string.private_chat_label_text_for_tutor)
        }
    }

    /**
     * Handles the check to see if the provided user ID belongs to the current user of the app
     */
    internal fun isCurrentUser(userId: String): Boolean {
        // The current user's ID is compared as a string, so formatting differences make IDs
        // unequal.
        return userId == viewModel.dataManager.userId.toString()
    }

    /**
     * Handles a click on a chat item
     */
    internal fun onChatItemClicked() {
        // Item taps only post audio-disabled false, like the container taps in onClick.
        viewModel.postAudioEnabled(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved here because onCreateView binds it to the layout and needs it ready.
        chatViewModel = ViewModelProvider(requireActivity())[SessionViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding must exist before any helper below runs, since each one reads its views.
        chatFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.chat_fragment, container, false
        )
        chatFragmentBinding.viewModel = chatViewModel
        chatFragmentBinding.clickListener = this

        // The adapter is set before observeUnreadCount so that insert and remove notifications
        // have a target; emojiPopup is built last, which works because the send button reads it
        // only when clicked.
        setUpClickListeners()
        setUpRecyclerView()
        observeUnreadCount()
        setUpListeners()
        setUpEmojiPopup()

        // Restores a draft saved by onPause from an earlier view of this fragment.
        if (LiveSessionChatManager.getSharedString().isNotEmpty()){
            chatFragmentBinding.messagePanel.messageInput.setText(LiveSessionChatManager.getSharedString())
        }

        // Applies the current meta snapshot directly so the pinned and private state is correct
        // before any observer fires.
        applyPinnedChat(viewModel.getSessionMetaDataCopy())

        chatFragmentBinding.ivIcon5.setOnClickListener {
            onBackToChatClicked(it)
        }

        observeBlockedState()

        // When joining is disabled or unknown, the reply layout replaces the input; while visible
        // it also makes the blocked-state observers return early.
        if (viewModel.isJoinEnabled.isFalseOrNull()){
            (chatFragmentBinding.messagePanel.replyLayout)?.makeVisible()
            chatFragmentBinding.messagePanel.inputLayout.makeGone()

            (chatFragmentBinding.messagePanel.replyLayout)?.setOnClickListener {
                onChatLockClicked(it)
            }
        }

        return chatFragmentBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on fragment destruction, not view destruction, so drafts survive view recreation
        // but not removal of the fragment.
        LiveSessionChatManager.setSharedString("")
    }

    override fun onPause() {
        super.onPause()

        // Only non-empty text is saved, so an emptied input leaves any earlier stored draft in
        // place.
        if (chatFragmentBinding.messagePanel.messageInput.text?.isNotEmpty()!!){
            LiveSessionChatManager.setSharedString(chatFragmentBinding.messagePanel.messageInput.text.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chatFragmentBinding.tvValue12.setOnClickListener {
            onReadMoreToggle(it)
        }

        // Only tutors get the close control for the pinned message.
        if (viewModel.isTutorRole()) {
            chatFragmentBinding.icClosePinnedMessage.makeVisible()
            chatFragmentBinding.icClosePinnedMessage.setOnClickListener {
                onPinnedCloseClicked(it)
            }
        } else {
            chatFragmentBinding.icClosePinnedMessage.makeGone()
        }

        // Once the first-time state has been shown, the tutor-speaking flag is cleared, so
        // returning to the view does not bring back the "Got it" panel.
        if (viewModel.dataManager.hasShownEmptyState()) {
            viewModel.setIsTutorSpeaking(false)
        }
        // Session meta observers exist only with hand raise enabled, so with it disabled the
        // pinned state comes only from applyPinnedChat.
        if (!viewModel.isHandRaiseDisabled()){
            observeSessionData()
        }
        updateEmptyState()

    }

    override fun onClick(view: View?) {
        // The ID set is rebuilt on each tap; only taps on views whose IDs are listed post
        // audio-disabled false, and a null view is ignored.
        if (view != null && view.id in setOf(
            R.id.clHeader,
            R.id.tvOptionMenuName,
            R.id.flFabNCount,
            R.id.llLiveClassFirstEmptyCase,
            R.id.llLiveClassEmpty,
            R.id.rvChat,
            R.id.containerPrivateChatLabel,
            R.id.tvTutorChatLabel,
            R.id.clPinnedChat,
            R.id.containerPinnedChats,
            R.id.llLiveSessionChatParent
        )
        ) {
            viewModel.postAudioEnabled(false)
        }
    }
}

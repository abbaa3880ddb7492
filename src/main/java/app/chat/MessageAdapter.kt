/*
 * Renders a live-session chat list: each Messages entry is mapped by its messageType to a view
 * type, every row inflates the same rv_chat_layout binding, and onCreateViewHolder reveals one
 * section for that type (includedOne for incoming, includedTwo for outgoing, includedThree for 93,
 * 98, JOINED and LEFT). MessageViewHolder.bind fills and tints that section and wires clicks, and
 * it builds popup menus through setupOptionsMenu for incoming and outgoing rows. Those menus open
 * on long press only for moderators outside read-only mode. Menu choices go back through
 * onChatOptionClick, while double taps on 93 rows call LiveSessionChatManager. updateBlockedUsers
 * rewrites the shared blocked-id list in place and drops those senders' messages before a full
 * refresh.
 */
package app.chat

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppUtils
import app.constants.ViewUtils
import androidx.core.content.ContextCompat
import app.dialog.callback.LifecycleCallback
import app.dialogs.ConfirmDialogFragment
import app.livesession.LiveEventType
import app.payment.di.isNotEmpty
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.ui.binding.DataBindingBase
import analytics2.WebEngageEvents
import co.valmera.app.data.model.antmedia.Messages
import co.edvin.yaakj.R
import live.chat2.LiveSessionChatManager
import app.popup.AnchoredPopupMenu
import app.chat.option.ChatOption

/**
 * alMessages and blockedUserIds are held by reference and changed in updateBlockedUsers, so the
 * caller's lists change too. canModerate and isReadOnly together decide whether long-press menus
 * are attached, and the three callbacks are handed to every bound holder.
 */
class MessageAdapter(
    val alMessages: ArrayList<Messages>,
    val canModerate: Boolean,
    val blockedUserIds: ArrayList<String>,
    val childFragmentManager: FragmentManager,
    val isMessageFromTutor: (String) -> Boolean,
    val onChatOptionClick: (ChatOption) -> Unit,
    val onChatItemClicked: () -> Unit,
    val isReadOnly:Boolean
) : RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

    companion object {
        // View type last returned by getItemViewType
        var lastViewType:Int = LiveEventType.INCOMING_MESSAGE.ordinal
    }

    /**
     * Reassigned on each onCreateViewHolder call, so it refers only to the most recently inflated
     * row; each holder keeps its own binding.
     */
    lateinit var rvChatLayoutBinding: DataBindingBase

    override fun getItemCount(): Int {
        return alMessages.size
    }

    /**
     * Returns messageType unchanged for the six handled values, so a message with messageType 98
     * yields view type 98. Any other value gives -1 and leaves lastViewType as it was;
     * onCreateViewHolder matches no case for -1 and makes no section visible, and bind fills
     * nothing for it.
     */
    override fun getItemViewType(position: Int): Int {
        return when (alMessages[position].messageType) {
            LiveEventType.INCOMING_MESSAGE.ordinal -> {
                lastViewType = LiveEventType.INCOMING_MESSAGE.ordinal
                LiveEventType.INCOMING_MESSAGE.ordinal
            }

            LiveEventType.OUTGOING_MESSAGE.ordinal -> {
                lastViewType = LiveEventType.OUTGOING_MESSAGE.ordinal
                LiveEventType.OUTGOING_MESSAGE.ordinal
            }

            93->{
                lastViewType = 93
                93
            }
            LiveEventType.JOINED.ordinal -> {
                lastViewType = LiveEventType.JOINED.ordinal
                LiveEventType.JOINED.ordinal
            }
            LiveEventType.LEFT.ordinal -> {
                lastViewType = LiveEventType.LEFT.ordinal
                LiveEventType.LEFT.ordinal
            }

            98-> {
                lastViewType = 98
                98
            }

            else -> {
                -1
            }
        }
    }

    /**
     * Flags and callbacks are passed on every bind rather than stored in holders, so a rebind
     * reads the current contents of blockedUserIds.
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(
            alMessages[position], onChatOptionClick, onChatItemClicked, canModerate,
            isMessageFromTutor, blockedUserIds, childFragmentManager,isReadOnly
        )
    }

    class MessageViewHolder(
        private val messageView: DataBindingBase
    ) : RecyclerView.ViewHolder(messageView.root) {

        /**
         * Set only by setupOptionsMenu, which bind calls for incoming and outgoing rows; on other
         * rows it stays null, and the long-press handlers' safe calls then show nothing.
         */
        private var popupMenu: AnchoredPopupMenu? = null

        @SuppressLint("ClickableViewAccessibility")
        fun bind(
            messages: Messages,
            onChatOptionClick: (ChatOption) -> Unit,
            onChatItemClicked: () -> Unit,
            canModerate: Boolean,
            isMessageFromTutor: (String) -> Boolean,
            blockedUserIds: ArrayList<String>,
            childFragmentManager: FragmentManager,
            isReadOnly: Boolean
        ) {
            // Which section to fill comes from this holder's own view type. Sections for other
            // types are left untouched.
            val lastViewType = itemViewType
            if (lastViewType == LiveEventType.INCOMING_MESSAGE.ordinal) {
                messageView.includedOne.setTitle(messages.name)
                messageView.includedOne.setSubtitle(messages.message)
                messageView.includedOne.setDate(messages.time)
                // titleText is hidden explicitly in the else branch because a recycled holder may
                // still show it from the previous message.
                if (messages.isSenderATutor){
                    makeVisible(messageView.includedOne.titleText)
                }else{
                    makeGone(messageView.includedOne.titleText)
                }
                // A non-empty imageUrl is loaded with onGlideCallback as a fallback to initials on
                // failure; with no URL but a name, initials are shown at once; with neither, the
                // avatar view keeps whatever the recycled holder last showed.
                if (messages.imageUrl != null && messages.imageUrl.isNotEmpty()) {
                    ViewUtils.loadImageWithCallback(
                        messageView.includedOne.imageView,
                        messages.imageUrl, messages.name,
                        ::onGlideCallback
                    )
                } else if (messages.name.isNotEmpty()) {
                    showInitials(messages.name)
                }

                // The tutor flag here comes from isMessageFromTutor on the connectionID, not from
                // messages.isSenderATutor, and it selects which popup layout is used.
                setupOptionsMenu(
                    messageView.includedOne.root, onChatOptionClick, messages,
                    isMessageFromTutor(messages.connectionID), blockedUserIds, childFragmentManager
                )
            } else if (lastViewType == LiveEventType.OUTGOING_MESSAGE.ordinal) {
                messageView.includedTwo.setTitle(messages.message)
                messageView.includedTwo.setSubtitle(messages.time)

                setupOptionsMenu(
                    messageView.includedTwo.root, onChatOptionClick, messages,
                    isMessageFromTutor(messages.connectionID), blockedUserIds, childFragmentManager
                )
            }
            else if (lastViewType == 93) {
                messageView.includedThree.setTitle(messages.name)
                messageView.includedThree.setSubtitle(messages.message)

                (messageView.includedThree.container.background as GradientDrawable).setColor(ContextCompat.getColor(messageView.root.context,R.color.colorLightGreen))

                // A sender present in the connection index map and marked isAllowed gets the
                // showBlockedState styling with the info icon hidden; otherwise the icon stays
                // visible and opens the info popup.
                if (LiveSessionChatManager.getConnectionIndexMap().containsKey(messages.connectionID) && messages.isAllowed){
                    messageView.includedThree.icon.visibility = View.GONE
                    showBlockedState()
                }
                else {
                    messageView.includedThree.icon.visibility = View.VISIBLE
                    messageView.includedThree.icon.setOnClickListener{
                        showInfoPopup(it)
                    }
                }
                // A new listener is attached on each bind, capturing the current message, so a
                // double tap acts on the message now shown. Its onTouch consumes every event, so
                // taps on the container do not reach itemView's click listener.
                messageView.includedThree.container.setOnTouchListener(MessageTouchListener(messages,this,messageView))

            }
            else if (lastViewType== LiveEventType.JOINED.ordinal){
                messageView.includedThree.setTitle(messages.name)
                messageView.includedThree.setSubtitle(messages.message)

                (messageView.includedThree.container.background as GradientDrawable).setColor(ContextCompat.getColor(messageView.root.context,R.color.colorLightSkyBlue))
            }
            else if (lastViewType== LiveEventType.LEFT.ordinal){
                messageView.includedThree.setTitle(messages.name)
                messageView.includedThree.setSubtitle(messages.message)

                (messageView.includedThree.container.background as GradientDrawable).setColor(ContextCompat.getColor(messageView.root.context,R.color.colorLightRed))
            }
            else if (lastViewType== 98){
                // 98 rows set only the subtitle and are tinted red when isAllowed is false, sky
                // blue when true.
                messageView.includedThree.setSubtitle(messages.message)
                if (!messages.isAllowed){
                    (messageView.includedThree.container.background as GradientDrawable).setColor(ContextCompat.getColor(messageView.root.context,R.color.colorLightRed))
                }
                else (messageView.includedThree.container.background as GradientDrawable).setColor(ContextCompat.getColor(messageView.root.context,R.color.colorLightSkyBlue))
            }

            // Each long-press handler returns true, marking the press as consumed so the click
            // listeners below do not also fire.
            if (canModerate && !isReadOnly) {
                messageView.includedTwo.container.setOnLongClickListener {
                    onCardLongClick(it)
                }
                messageView.includedOne.root.setOnLongClickListener {
                    onOptionLongClick(it)
                }
            }

            // All three click paths end in the same onChatItemClicked callback; the view argument
            // is unused.
            itemView.setOnClickListener {
                onRootClick(onChatItemClicked,it)
            }
            messageView.includedTwo.container.setOnClickListener {
                onSentClick(onChatItemClicked,it)
            }
            messageView.includedOne.root.setOnClickListener {
                onReceivedClick(onChatItemClicked,it)
            }
        }

        /**
         * Places pop_up_window_info at the icon's left edge and bottom in screen coordinates, then
         * dismisses it after 3000 ms on the main looper. The window is created focusable, so it
         * takes input until dismissed.
         */
        private fun showInfoPopup(view: View?){
            val contentView = View.inflate(messageView.root.context,R.layout.pop_up_window_info,null)
            val popupWindowInfo = PopupWindow(contentView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true)
            val position = getViewRectOnScreen(messageView.includedThree.icon)
            popupWindowInfo.showAtLocation(messageView.includedThree.icon,Gravity.TOP or Gravity.START,position.left,position.bottom)
            Handler(Looper.getMainLooper()).postDelayed({
                dismissPopup(popupWindowInfo)
            },3000)
        }
        private fun dismissPopup(popupWindowInfo: PopupWindow){
            popupWindowInfo.dismiss()
        }


        /**
         * Builds a screen-space rectangle from getLocationOnScreen plus the view's size: a 40x40
         * view at screen (100, 500) gives left 100, top 500, right 140, bottom 540. A null view
         * yields an empty Rect at the origin.
         */
        private fun getViewRectOnScreen(targetView: View?): Rect {
            val location = IntArray(2)
            val viewRect = Rect()
            if (targetView != null) {
                try {
                    targetView.getLocationOnScreen(location)
                } catch (e: NullPointerException) {
                }
                viewRect.left = location[0]
                viewRect.top = location[1]
                viewRect.right = viewRect.left + targetView.width
                viewRect.bottom = viewRect.top + targetView.height
            }
            return viewRect
        }

        private fun onCardLongClick(v: View?): Boolean {
            popupMenu?.show()
            return true
        }

        /**
         * Also greys the incoming card with color_E0E0E0; the menu listener's onDismiss restores
         * color_F7F7F7.
         */
        private fun onOptionLongClick(v: View?): Boolean {
            popupMenu?.show()
            messageView.includedOne.cardView.setCardBackgroundColor(ContextCompat.getColor(messageView.root.context,R.color.color_E0E0E0))
            return true
        }

        private fun onRootClick(onChatItemClicked: () -> Unit,v: View?): Unit = onChatItemClicked()

        private fun onSentClick(onChatItemClicked: () -> Unit,v: View?): Unit = onChatItemClicked()

        private fun onReceivedClick(onChatItemClicked: () -> Unit,v: View?): Unit = onChatItemClicked()

        /**
         * Passed to ViewUtils.loadImageWithCallback; when loading fails, it shows initials built
         * from the string the loader hands back.
         */
        private fun onGlideCallback(success: Boolean, url: String) {
            if (!success) {
                showInitials(url)
            }
        }

        /**
         * INVISIBLE keeps the avatar's space in the layout, and dateText is reused as the label
         * showing initials from AppUtils.getInitials.
         */
        private fun showInitials(name: String?) {
            messageView.includedOne.imageView.visibility = View.INVISIBLE
            makeVisible(messageView.includedOne.dateText)
            messageView.includedOne.dateText.text = AppUtils.getInstance().getInitials(name)
        }

        /**
         * Public so MessageTouchListener can apply it right after accepting a participant: grey
         * background, dark title and subtitle text, no info icon.
         */
        fun showBlockedState() {
            (messageView.includedThree.container.background as GradientDrawable).setColor(ContextCompat.getColor(messageView.root.context,R.color.colorLightGray))
            messageView.includedThree.titleView.setTextColor(messageView.root.context.resources.getColor(R.color.colorPrimaryDark))
            messageView.includedThree.subtitleView.setTextColor(messageView.root.context.resources.getColor(R.color.colorPrimaryDark))
            messageView.includedThree.icon.visibility = View.GONE
        }

        /**
         * Replaces popupMenu with a new menu anchored on root for this message. Tutor messages get
         * the pin layout, others the block layout, whose block item label depends on whether
         * connectionID is in blockedUserIds.
         */
        private fun setupOptionsMenu(
            root: View, onChatOptionClick: (ChatOption) -> Unit,
            message: Messages, isTutorMessage: Boolean, blockedUserIds: ArrayList<String>,
            fragmentManager: FragmentManager
        ) {

            val listener = object : AnchoredPopupMenu.ItemClickListener {
                override fun onItemClicked(itemId: Int) {
                    when (itemId) {
                        R.id.tvBlockUser -> {
                            val dialog = ConfirmDialogFragment.newInstance(
                                itemView.context?.getString(R.string.no_cancel),
                                itemView.context?.getString(R.string.yes_block_delete),
                                itemView.context?.getString(R.string.are_you_sure_want_to_block_user),
                                itemView.context?.getString(R.string.blocked_user_description)
                            )
                            // On onStart the listener logs block_live_class_user_click with the
                            // student name, sends BlockUserOption and dismisses; onStop only
                            // dismisses.
                            dialog.listener = object : LifecycleCallback {
                                override fun onStart() {
                                    val map = HashMap<String,Any>()
                                    map["student_name"] = message.name
                                    WebEngageEvents.trackEvent("block_live_class_user_click",map,itemView.context)
                                    onChatOptionClick(ChatOption.BlockUserOption(message.connectionID, message.name))
                                    dialog.dismiss()
                                }

                                override fun onStop() {
                                    dialog.dismiss()
                                }
                            }
                            // The confirm-button string doubles as the fragment tag.
                            dialog.show(
                                fragmentManager,
                                itemView.context?.getString(R.string.yes_block_delete)
                            )
                        }
                        // Pinning acts at once with no confirmation and passes only the message
                        // text.
                        R.id.tvPinMessage -> {
                            WebEngageEvents.trackEvent("pin_chat_click", HashMap(),itemView.context)
                            onChatOptionClick(ChatOption.PinMessageOption(message.message))
                        }
                    }
                }

                // Restores the normal card colour after onOptionLongClick darkened it.
                override fun onDismiss() {
                    messageView.includedOne.cardView.setCardBackgroundColor(ContextCompat.getColor(messageView.root.context,R.color.color_F7F7F7))
                }
            }
            val layoutId =
                if (isTutorMessage) R.layout.popup_layout_pin_message else R.layout.popup_layout_block_user
            popupMenu = AnchoredPopupMenu(layoutId, root, listener)

            (popupMenu?.findChildById(R.id.tvBlockUser) as? TextView)?.also {
                // Read at bind time, so after updateBlockedUsers the label changes only when
                // notifyDataSetChanged rebinds the row.
                it.text = if (blockedUserIds.contains(message.connectionID))
                    itemView.context.getString(R.string.menu_unblock_user)
                else itemView.context.getString(R.string.menu_block_user)
            }
        }


    }

    /**
     * Each view type inflates the whole shared layout and reveals one section; 93, JOINED, LEFT
     * and 98 share includedThree and differ only in what bind writes and the tint.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        rvChatLayoutBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.rv_chat_layout,
            parent, false
        ) as DataBindingBase

        when (viewType) {
            LiveEventType.INCOMING_MESSAGE.ordinal -> {
                rvChatLayoutBinding.includedOne.root.visibility = View.VISIBLE
            }
            LiveEventType.OUTGOING_MESSAGE.ordinal -> {
                rvChatLayoutBinding.includedTwo.root.visibility = View.VISIBLE
            }
            93, LiveEventType.JOINED.ordinal, LiveEventType.LEFT.ordinal
            -> {
                rvChatLayoutBinding.includedThree.root.visibility = View.VISIBLE
            }
            98 -> rvChatLayoutBinding.includedThree.root.visibility = View.VISIBLE
        }

        return MessageViewHolder(rvChatLayoutBinding)
    }

    /**
     * Clears and refills blockedUserIds so holders keep the same list object, then removes every
     * message whose connectionID is blocked: for blocked ids [a, b] and messages from a, c, b,
     * only the c message remains. notifyDataSetChanged then rebinds all rows, refreshing block
     * labels too.
     */
    fun updateBlockedUsers(list: ArrayList<String>) {
        blockedUserIds.clear()
        blockedUserIds.addAll(list)
        blockedUserIds.forEach {
            alMessages.removeAll { m-> m.connectionID == it }
        }
        notifyDataSetChanged()
    }

    /**
     * Ids are positions, so after updateBlockedUsers removes messages the same id can refer to a
     * different message.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * For a message whose isAllowed is false, a double tap accepts the participant through
     * LiveSessionChatManager when isHandRaiseAccepted returns true and restyles the row; otherwise
     * it shows a long warning toast. Double taps on allowed messages do nothing.
     */
    class MessageTouchListener(
        private val messages: Messages,
        private val holder: MessageViewHolder,
        private val binding: DataBindingBase
    ) : View.OnTouchListener {

        private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (!messages.isAllowed) {
                    if (LiveSessionChatManager.getInstance().isHandRaiseAccepted()) {
                        LiveSessionChatManager.getInstance().acceptParticipant(messages.connectionID)
                        holder.showBlockedState()
                    } else {
                        Toast.makeText(
                            binding.root.context,
                            binding.root.context.getString(R.string.call_on_progress_one_participant_warning),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                return super.onDoubleTap(e)
            }
        }

        private val gestureDetector = GestureDetector(gestureListener)

        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            // Every event is fed to the detector, which needs the full down and up sequence to
            // recognise a double tap; returning true keeps the rest of each gesture coming here.
            gestureDetector.onTouchEvent(event)
            return true
        }
    }
}

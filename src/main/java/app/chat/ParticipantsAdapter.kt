/*
 * Binds a live class participant list to RecyclerView rows. Each row shows a picture or initials,
 * an admin or blocked marker and the hand raise state, and the host can accept, revoke or reject a
 * hand raise or block a user from it. The adapter owns the shared participants list and passes
 * every flag and callback into ParticipantViewHolder.bind on each bind. The holder first derives
 * isHandRaiseStatusAccepted, either from HMS student metadata or from the request fields, then
 * draws icons from it and wires the click listeners. Under HMS, accept and revoke change the
 * peer's role through the SDK; otherwise they go through LiveChatManager, and a reject calls back
 * into reorderAndRefresh.
 */
package app.chat

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppLogger
import app.constants.AppUtils
import app.constants.ViewUtils
import androidx.core.content.ContextCompat
import app.dialogs.ConfirmDialogFragment
import app.livesession.LiveEventType
import app.payment.di.isNotEmpty
import app.payment.di.isTrue
import app.payment.di.makeGone
import app.payment.di.makeInvisible
import app.payment.di.makeVisible
import app.popup.AnchoredPopupMenu
import app.ui.binding.ImageTextCardBinding
import co.valmera.app.data.model.antmedia.HMSRoomParticipants
import co.valmera.app.data.model.antmedia.HandRaiseMessage
import co.valmera.app.data.model.hms.HmsStudentMetaData
import co.edvin.yaakj.R
import com.bumptech.glide.Glide
import java.util.concurrent.CopyOnWriteArrayList
import live.chat.LiveChatHmsEvents
import live.chat2.LiveChatManager
import live.hms.video.sdk.models.role.HMSRole

/**
 * The participants list is mutated in place by reorderAndRefresh and replaceParticipants, so the
 * caller holding the same CopyOnWriteArrayList sees those changes. The lambdas are not stored in
 * the holders; they are handed to them again on every bind.
 */
class ParticipantsAdapter constructor(
    private val participants: CopyOnWriteArrayList<HMSRoomParticipants>,
    private val isHmsEnabled: Boolean,
    private val isZeroLagEnabled: Boolean,
    private val childFragmentManager: FragmentManager,
    private val isBlockedUser: (connectionId: String) -> Boolean,
    private val onBlockStatusUpdate: (connectionId: String, position: Int, userName: String?) -> Unit,
    private val isHandRaiseLimitAvailable: () -> Boolean,
    private val updateHandRaiseCounter: (isAssortNudgeEnabled: Boolean) -> Unit,
) :
    RecyclerView.Adapter<ParticipantsAdapter.ParticipantViewHolder>() {

    private var context: Context? = null
    /**
     * Only filled in init when the SDK already reports roles; otherwise it must be assigned before
     * the first bind, or onBindViewHolder throws an uninitialized property exception.
     */
    lateinit var roles: List<HMSRole>
    /**
     * Read at bind time only, so changing it takes effect on rows after the next refresh.
     */
    var menuHidden = false

    /**
     * Copies the role list once at construction; later role changes in the SDK are not picked up
     * here.
     */
    init {
        AppLogger.d("HMSLiveClass RoomRVAdapter", "onCreateViewHolder: ")
        if (LiveChatHmsEvents.sdk?.roles != null) {
            roles = LiveChatHmsEvents.sdk?.roles!!
        }
    }

    override fun getItemCount(): Int = participants.size

    /**
     * Passed to holders as their onNotifyItemChanged callback. With false it only refreshes; with
     * true it moves the row to index 1, keeping index 0 in place.
     */
    fun reorderAndRefresh(absoluteAdapterPosition: Int, isAcceptedOrRejected: Boolean) {
        AppLogger.d("HMSLiveClass RoomRVAdapter", "notifyItemDataChanged")
        if (isAcceptedOrRejected) {
            AppLogger.d(
                "HMSLiveClass RoomRVAdapter",
                "notifyItemDataChanged ${participants.size} $absoluteAdapterPosition"
            )
            // move the item to the second position, here and in the room participants list
            if (participants.size > 1) {
                // Example: with 6 rows and position 4, the row is removed and reinserted at index
                // 1, and former rows 1 to 3 shift to 2 to 4.
                val participant = participants.removeAt(absoluteAdapterPosition)

                participants.add(1, participant)

                // The same participant is found in the manager's room list by equality, and the
                // same move to index 1 is made there so both lists keep matching order.
                val oldParticipant =
                    LiveChatManager.getInstance().getRoomParticipants().indexOf(participant)
                LiveChatManager.getInstance().getRoomParticipants().removeAt(oldParticipant)
                    .let {
                        LiveChatManager.getInstance().getRoomParticipants().add(
                            1,
                            it
                        )
                    }
            }
        }
        // A full refresh is used because a move shifts every row between the old position and
        // index 1; it also runs when no move happened.
        notifyDataSetChanged()
    }


    /**
     * Binds with the current menuHidden value and hands reorderAndRefresh to the holder as a
     * function reference, so holder actions can reorder this adapter's list.
     */
    override fun onBindViewHolder(
        holder: ParticipantViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {

        val participant = participants[position]
        // bind returns Unit, so returning its result just ends the method.
        return holder.bind(
            participant,
            isBlockedUser,
            isHmsEnabled,
            roles,
            isZeroLagEnabled,
            this.childFragmentManager,
            onBlockStatusUpdate,
            isHandRaiseLimitAvailable,
            updateHandRaiseCounter,
            ::reorderAndRefresh,
            menuHidden
        )

    }

    /**
     * Holds one inflated row. The popup is rebuilt on every bind so its click handler always
     * refers to the participant currently shown.
     */
    class ParticipantViewHolder(private val binding: ImageTextCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var popup: AnchoredPopupMenu? = null

        /**
         * Builds the block menu anchored to the menu icon. Choosing the block item unblocks at
         * once when the user is already blocked; otherwise it asks for confirmation first.
         */
        private fun showBlockPopup(
            view: View,
            participant: HMSRoomParticipants,
            isBlockedUser: (connectionId: String) -> Boolean,
            onBlockStatusUpdate: (connectionId: String, position: Int, userName: String?) -> Unit,
            childFragmentManager: FragmentManager
        ) {
            popup =
                AnchoredPopupMenu(
                    R.layout.popup_layout_block_user,
                    view,
                    object : AnchoredPopupMenu.ItemClickListener {
                        override fun onItemClicked(position: Int) {
                            when (position) {
                                R.id.tvBlockUser -> {
                                    val dialog = ConfirmDialogFragment.newInstance(
                                        leftOption = itemView.context?.getString(R.string.no_cancel),
                                        rightOption = itemView.context?.getString(R.string.yes_block_delete),
                                        dialogMessage = itemView.context?.getString(R.string.are_you_sure_want_to_block_user),
                                        detailMessage = itemView.context?.getString(R.string.blocked_user_description)
                                    )
                                    // The listener is given the dialog, the participant, this
                                    // holder and the status callback, so the block itself is
                                    // carried out from the dialog's confirm action.
                                    dialog.listener = BlockUserClickListener(
                                            dialog,
                                            participant,
                                            this@ParticipantViewHolder,
                                            onBlockStatusUpdate
                                        )
                                    // The position sent is the holder's adapter position at click
                                    // time, not the one it had when the popup was built.
                                    if (isBlockedUser(participant.connectionID)) {
                                        onBlockStatusUpdate(
                                            participant.connectionID,
                                            this@ParticipantViewHolder.absoluteAdapterPosition,
                                            participant.name
                                        )
                                    } else {
                                        dialog.show(
                                            childFragmentManager,
                                            "TAG_CONFIRMATION_DIALOG"
                                        )
                                    }
                                }
                            }
                        }

                        // Dismissing the popup needs no action.
                        override fun onDismiss() {
                        }

                    })
        }

        /**
         * Draws one of three states from isHandRaiseStatusAccepted: null hides all hand raise
         * views; true shows a cross to revoke, a blue stroke and a mic icon; false shows the
         * raised hand, a tick to accept and a separate reject button.
         */
        private fun updateHandRaiseIcons(participants: HMSRoomParticipants) {
            // Recycled rows may carry the accepted stroke from a previous participant, so it is
            // cleared first.
            binding.participantContainer.background = null
            if (participants.isHandRaiseStatusAccepted == null)  // no hand raise req
            {
                binding.ivHandRaiseAcceptReject.makeGone()
                binding.ivStudentsActivitySymbol.makeGone()
                binding.ivHandRaiseReject.makeGone()
            } else {
                if (participants.isHandRaiseStatusAccepted == true)  // accepted hand raise req
                {
                    binding.ivHandRaiseAcceptReject.setImageResource(R.drawable.ic_cross_liveclass_people)
                    binding.participantContainer.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.bg_round_liveclass_people_white_stroke_blue
                    )
                    // The mic icon follows the participant's isMuted flag; acceptHandRaise sets
                    // that flag to false before the role change.
                    if (participants.isMuted)
                        setStatusIcon(
                            R.drawable.ic_live_class_mic_disabled,
                            R.drawable.circular_bg_live_class_buttons_disabled,
                            true
                        )
                    else
                        setStatusIcon(
                            R.drawable.ic_live_class_mic_enabled,
                            R.drawable.circular_bg_live_class_buttons_enabled,
                            true
                        )
                    binding.ivHandRaiseReject.makeGone()
                } else  // unaccepted hand raise req
                {
                    setStatusIcon(R.drawable.ic_liveclass_handraise_req, null, false)
                    binding.ivHandRaiseAcceptReject.setImageResource(R.drawable.ic_tick_liveclass_people)
                    binding.ivHandRaiseReject.makeVisible()
                }
                // The accept or revoke button appears in both non-null states, and its icon tells
                // which action a click takes.
                binding.ivHandRaiseAcceptReject.makeVisible()
            }
        }

        /**
         * Order matters. The avatar is drawn first, then the hand raise state is derived, then
         * updateHandRaiseIcons runs. setStatusIcon hides the picture and initials, so a raised
         * hand replaces the avatar. Listeners and the popup are rebound on every call.
         */
        fun bind(
            participant: HMSRoomParticipants,
            isBlockedUser: (connectionId: String) -> Boolean,
            isHmsEnabled: Boolean,
            roles: List<HMSRole>,
            isZeroLagEnabled: Boolean,
            childFragmentManager: FragmentManager,
            onBlockStatusUpdate: (connectionId: String, position: Int, userName: String?) -> Unit,
            isHandRaiseLimitAvailable: () -> Boolean,
            updateHandRaiseCounter: (isAssortNudgeEnabled: Boolean) -> Unit,
            onNotifyItemChanged: (position: Int, isAcceptedOrRejected: Boolean) -> Unit,
            menuHidden: Boolean
        ) {
            binding.label = participant.name
            binding.badgeCount = participant.participantImage
            // With no image URL and an empty or null name, neither branch changes visibility, so
            // the avatar views keep whatever state a recycled row left them in.
            if (!participant.peerImageUrl.isNullOrEmpty()) {

                ViewUtils.loadImageWithPlaceholder(
                    binding.ivParticipantPic,
                    participant.peerImageUrl,
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_user_default_icon)
                )
                binding.ivParticipantPic.makeVisible()
                binding.tvParticipantInitials.makeGone()
            } else {
                if (participant.name != null && participant.name.isNotEmpty()) {
                    binding.tvParticipantInitials.text =
                        AppUtils.getInstance()
                            .getInitials(participant.name)
                    binding.tvParticipantInitials.makeVisible()
                    binding.ivParticipantPic.makeInvisible()
                }

            }

            // Rows with userType 0 get the admin label, and no menu or blocked marker can be shown
            // for them.
            if (participant.userType == 0) {
                binding.tvAdminLabel.makeVisible()
                binding.ivMenuOptions.makeGone()
                binding.ivBlockedStatus.makeGone()
            } else {
                binding.tvAdminLabel.makeGone()
                binding.ivMenuOptions.makeVisible()
                if (isBlockedUser(participant.connectionID)) {
                    binding.ivBlockedStatus.makeVisible()
                } else {
                    binding.ivBlockedStatus.makeGone()
                }
            }

            // Applied after the userType branch so it overrides the menu visibility set there.
            if (menuHidden) binding.ivMenuOptions.makeGone()

            // get hand raise status from the HMS student metadata or from the request status
            if (isHmsEnabled) {
                // If hmsPeer is null the status is not recomputed and keeps its previous value on
                // the participant object.
                val hmsPeer = participant.hmsPeer
                val studentMetadata: HmsStudentMetaData? = participant.studentMetaData
                hmsPeer?.let {
                    AppLogger.d(
                        "HMSLiveClass RoomRVAdapter",
                        "onBindViewHolder: peer: ${hmsPeer.name}; role: ${hmsPeer.hmsRole.name}" +
                                "; handRaise status: ${studentMetadata?.handraiseStatus}" +
                                "; peer hr status: ${hmsPeer.metadata}"
                    )
                    // Example: metadata "HR_REQ" gives false, so the row shows the tick and reject
                    // buttons; "HANDRAISE_DISABLED" is drawn the same as an accepted request.
                    participant.isHandRaiseStatusAccepted = when (studentMetadata?.handraiseStatus) {
                        "HR_REQ" -> false   //req not accepted
                        "HR_ACC", "HANDRAISE_DISABLED" -> true   //req accepted or disabled
                        else -> {null}   //participant not raised hand
                    }
                }
            } else {
                // Without HMS, a request counts as accepted only when requestStatus equals the
                // ACCEPTED ordinal; any other status gives false, which means pending.
                participant.isHandRaiseStatusAccepted = when (participant.isHandRaiseRequested) {
                    true -> participant.requestStatus == LiveEventType.ACCEPTED.ordinal //req accepted
                    false -> null //participant not raised hand
                }

            }

            updateHandRaiseIcons(participant)

            // Does nothing while the status is null. When it is true the click revokes; when it is
            // false it accepts, but only if the hand raise limit callback allows another.
            binding.ivHandRaiseAcceptReject.setOnClickListener {
                participant.isHandRaiseStatusAccepted?.let { accepted ->
                    AppLogger.d("HMSLiveClass RoomRVAdapter", "ivHandRaiseAcceptReject: $accepted")
                    if (accepted.isTrue())
                    //revoke
                        rejectHandRaise(
                            participant,
                            isHmsEnabled,
                            isZeroLagEnabled,
                            roles,
                            updateHandRaiseCounter,
                            onNotifyItemChanged
                        )
                    else {
                        if (isHandRaiseLimitAvailable())
                        //accept
                            acceptHandRaise(participant, isHmsEnabled, roles, updateHandRaiseCounter, onNotifyItemChanged)
                        else
                            Toast.makeText(
                                binding.root.context,
                                binding.root.context.getString(R.string.unable_to_accept_multiple_hand_requests),
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                }
            }
            // Rejects a pending request; rejectHandRaise handles accepted and pending participants
            // differently.
            binding.ivHandRaiseReject.setOnClickListener {
                AppLogger.d("HMSLiveClass RoomRVAdapter", "ivHandRaiseReject")
                rejectHandRaise(
                    participant,
                    isHmsEnabled,
                    isZeroLagEnabled,
                    roles,
                    updateHandRaiseCounter,
                    onNotifyItemChanged
                )
            }
            // Recreated here so the popup's handler captures this participant and the current
            // callbacks.
            showBlockPopup(
                binding.ivMenuOptions,
                participant,
                isBlockedUser,
                onBlockStatusUpdate,
                childFragmentManager
            )
            // The label is set at click time so it matches the block state at that moment, even if
            // it changed since the row was bound.
            binding.ivMenuOptions.setOnClickListener {
                (popup?.findChildById(R.id.tvBlockUser) as? TextView)?.text =
                    if (isBlockedUser(participant.connectionID)) {
                        binding.root.context.getString(R.string.menu_unblock_user)
                    } else
                        binding.root.context.getString(R.string.menu_block_user)
                popup?.show()
            }
        }

        /**
         * With colorIcon true the given drawable is set with 6 px padding; with false Glide loads
         * the yellow hand raise drawable and iconResource is ignored, with 2 px padding. The
         * background is cleared first and applied only when bgResource is non-null.
         */
        private fun setStatusIcon(
            iconResource: Int,
            bgResource: Int?,
            colorIcon: Boolean
        ) {
            binding.ivStudentsActivitySymbol.makeVisible()
            binding.ivStudentsActivitySymbol.background = null
            if (colorIcon) binding.ivStudentsActivitySymbol.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    iconResource
                )
            )
            bgResource?.let {
                binding.ivStudentsActivitySymbol.background = ContextCompat.getDrawable(binding.root.context, it)
            }
            if (!colorIcon)
                Glide.with(binding.root.context)
                    .load(R.drawable.ic_new_hand_raise_yellow)
                    .into(binding.ivStudentsActivitySymbol)

            val padding = if (colorIcon) 6 else 2
            binding.ivStudentsActivitySymbol.setPadding(padding, padding, padding, padding)

            // The status symbol takes the avatar's place, so the picture and initials are hidden.
            binding.ivParticipantPic.makeInvisible()
            binding.tvParticipantInitials.makeGone()
        }

        /**
         * Under HMS, moves the peer to the "studenthandraise" role and leaves the result to
         * HandRaiseAcceptedListener. Otherwise it marks the request accepted and tells
         * LiveChatManager, without refreshing the list here.
         */
        private fun acceptHandRaise(
            participants: HMSRoomParticipants,
            isHmsEnabled: Boolean,
            roles: List<HMSRole>,
            updateHandRaiseCounter: (isAssortNudgeEnabled: Boolean) -> Unit,
            notifyItemChanged: (position: Int, isPosteriorEvent: Boolean) -> Unit
        ) {

            // An already accepted participant is not accepted again; the host gets a warning
            // instead.
            if (participants.isHandRaiseStatusAccepted == true) {
                Toast.makeText(
                    binding.root.context,
                    binding.root.context.getString(R.string.call_on_progress_one_participant_warning),
                    Toast.LENGTH_LONG
                )
                    .show()
                return
            }
            // Set before the role change, so it holds even if the role or peer is missing and
            // nothing else happens.
            participants.isMuted = false
            if (isHmsEnabled) {
                val role = roles.firstOrNull { it.name == "studenthandraise" }
                val hmsPeer = participants.hmsPeer
                // When the role list has no "studenthandraise" entry or the peer is null, no role
                // change is requested.
                if (hmsPeer != null && role != null) {
                    LiveChatHmsEvents.sdk?.changeRoleOfPeer(
                        hmsPeer, role, true,
                        HandRaiseAcceptedListener(participants,notifyItemChanged, this,updateHandRaiseCounter)
                    )
                }
            } else {
                participants.requestStatus = LiveEventType.ACCEPTED.ordinal
                participants.connectionID?.let { LiveChatManager.getInstance().acceptHandRaise(it) }
            }
        }

        /**
         * Under HMS it clears the local status, tells the peer its request was rejected, and moves
         * it back to a student role if it currently holds the hand raise role. Without HMS it
         * sends a code to LiveChatManager. Both paths end with a refresh that does not reorder.
         */
        private fun rejectHandRaise(
            participants: HMSRoomParticipants,
            isHmsEnabled: Boolean,
            isZeroLagEnabled: Boolean,
            roles: List<HMSRole>,
            updateHandRaiseCounter: (isAssortNudgeEnabled: Boolean) -> Unit,
            notifyItemChanged: (position: Int, isPosteriorEvent: Boolean) -> Unit
        ) {
            if (isHmsEnabled) {
                //HMS logic for reversing hand raise
                participants.isHandRaiseStatusAccepted = null
                AppLogger.d("HMSLiveClass RoomRVAdapter", "participantView.ivMicDeny ")
                AppLogger.d(
                    "HMSLiveClass RoomRVAdapter",
                    "participantView.isHMS: $isHmsEnabled, isZeroLagEnabled: $isZeroLagEnabled" +
                            " participant: ${participants.name}"
                )
                // The return role depends on isZeroLagEnabled: "studentwebrtc" when it is on,
                // "student" otherwise.
                val destRole =
                    if (isZeroLagEnabled) "studentwebrtc" else "student"
                val role = roles.firstOrNull { it.name == destRole }
                AppLogger.d(
                    "HMSLiveClass RoomRVAdapter",
                    "onBindViewHolder: student role = ${role?.name}"
                )

                val hmsPeer = participants.hmsPeer
                hmsPeer?.let {
                    AppLogger.d(
                        "HMSLiveClass RoomRVAdapter",
                        "participant.hmsPeer: name: ${hmsPeer.name}" +
                                "; role: ${hmsPeer.hmsRole.name}; id: ${hmsPeer.customerUserID}"
                    )
                    // If that role is absent from roles, neither the message nor the role change
                    // is sent.
                    if (role != null) {
                        AppLogger.d(
                            "HMSLiveClass RoomRVAdapter",
                            "student : ${hmsPeer.name}; role match = ${hmsPeer.hmsRole.name == "student"}"
                        )

                        val message =
                            HandRaiseMessage("HR_REQ_REJ", hmsPeer.customerUserID)
                        participants.hmsPeer?.let { LiveChatHmsEvents.sendHandRaiseMessage(message, peer = it) }

                        // move the peer from the hand raise role back to the student role
                        if (hmsPeer.hmsRole.name == "studenthandraise")
                            LiveChatHmsEvents.sdk?.changeRoleOfPeer(
                                hmsPeer,
                                role,
                                true,
                                RoleChangeListener(
                                    destRole,
                                    participants,
                                    notifyItemChanged,
                                    this,
                                    updateHandRaiseCounter
                                )
                            )
                    }
                }
            } else {
                // Example: an accepted participant gets code 96 and keeps
                // isHandRaiseStatusAccepted true locally; a pending one gets 97 and is cleared to
                // null at once.
                val code =
                    if (participants.isHandRaiseStatusAccepted == true) 96 else 97
                participants.connectionID?.let {
                    LiveChatManager.getInstance().rejectHandRaise(it, code)
                }
                if (code == 97)
                    participants.isHandRaiseStatusAccepted = null
            }

            // With false, reorderAndRefresh ignores the position and only calls
            // notifyDataSetChanged.
            notifyItemChanged(absoluteAdapterPosition, false)
        }

    }

    companion object;

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row itself; the parent's
     * context is also kept in the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        val binding: ImageTextCardBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_hms_liveclass_people_layout,
                parent,
                false
            )

        this.context = parent.context

        return ParticipantViewHolder(binding)
    }

    /**
     * Finds the row by equality; a participant not in the list gives -1 and nothing is refreshed.
     */
    fun refreshParticipant(participant: HMSRoomParticipants) {
        val index = participants.indexOf(participant)
        if (index > -1) {
            notifyItemChanged(index)
        }
    }

    /**
     * checkIfNoPeerJoined runs after the list is cleared and before new items are added, so
     * anything it reads from this list sees it empty.
     */
    fun replaceParticipants(
        updatedList: CopyOnWriteArrayList<HMSRoomParticipants>,
        checkIfNoPeerJoined: () -> Unit
    ) {
        participants.clear()
        checkIfNoPeerJoined()
        participants.addAll(updatedList)
        notifyDataSetChanged()
    }

    /**
     * The id equals the row position, so it changes whenever rows move, as after
     * reorderAndRefresh.
     */
    override fun getItemId(position: Int) = position.toLong()
}

/*
 * Shows a live session's participants as RecyclerView rows, each with an avatar or initials, an
 * admin label or block marker, and hand-raise controls. The adapter owns the shared participant
 * list and hands its callbacks, mode flags and its own refresh method to
 * ParticipantViewHolder.bind. Each bind works out a three-state hand-raise value on the
 * participant and draws icons from it. Accept and reject clicks go through
 * ParticipantMediaCallback in HMS mode, or through LiveSessionChatManager otherwise, then refresh
 * the list through promoteParticipant. The block popup is rebuilt on every bind, so the menu click
 * relies on bind having run for that row.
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
import app.ui.binding.ProfileHeaderBinding
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.hms.HmsStudentMetaData
import co.edvin.yaakj.R
import com.bumptech.glide.Glide
import live.chat2.LiveSessionChatManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The list is mutated in place by updateParticipant, replaceParticipants and promoteParticipant,
 * so whoever supplied it sees the same changes; isHmsMode reaches the view holder as
 * handRaiseEnabledHMS.
 */
class ParticipantsAdapter2(
    private val alRoomParticipants: CopyOnWriteArrayList<RoomParticipants>,
    private val isHmsMode: Boolean,
    private val isModerator: Boolean,
    private val childFragmentManager: FragmentManager,
    private val isBlockedUser: (userID: String) -> Boolean,
    private val onBlockStatusUpdate: (RoomParticipants, Int) -> Unit,
    private val isHandRaiseLimitAvailable: () -> Boolean,
    private val updateHandRaiseCounter: (Boolean) -> Unit,
    private val roomInteractor: ParticipantMediaCallback
) : RecyclerView.Adapter<ParticipantsAdapter2.ParticipantViewHolder>() {

    /**
     * Holds the context of the most recent parent passed to onCreateViewHolder, or null before any
     * row is created.
     */
    private var context: Context? = null

    override fun getItemCount() = alRoomParticipants.size

    /**
     * Read on every bind, so a change from setHideMenuOptions only shows on rows bound after it,
     * unless the caller also notifies the adapter.
     */
    private var hideMenuOptions = false

    fun setHideMenuOptions(flag: Boolean) {
        hideMenuOptions = flag
    }

    /**
     * View holders receive this as their notify callback. With removePeerAndReAdd false it only
     * redraws every row. With true it moves the row to index 1 and leaves index 0 where it is. For
     * example, [A, B, C, D] with position 3 becomes [A, D, B, C].
     */
    private fun promoteParticipant(position: Int, removePeerAndReAdd: Boolean) {
        AppLogger.d("LiveSessionActivity RoomRVAdapter", "notifyItemDataChanged")
        if (removePeerAndReAdd) {
            AppLogger.d("LiveSessionActivity RoomRVAdapter", "notifyItemDataChanged " + alRoomParticipants.size + " " + position)
            // With one element or fewer the reorder is skipped and only the full refresh runs.
            if (alRoomParticipants.size > 1) {
                // we can remove the element at the specified index
                val removedElement = alRoomParticipants.removeAt(position)
                // Inserting at 1 rather than 0 keeps whatever entry sits first at the top of the
                // list.
                alRoomParticipants.add(1, removedElement)

                // Apply the same reordering to the shared participant list
                val removedElement2 = LiveSessionChatManager.getInstance().getRoomParticipants().removeAt(
                    LiveSessionChatManager.getInstance().getRoomParticipants().indexOf(
                        removedElement
                    )
                )
                // The shared list is reordered by looking the moved object up with indexOf. Its
                // own order is not assumed to match the adapter's.
                LiveSessionChatManager.getInstance().getRoomParticipants().add(1, removedElement2)
            }
        }
        // A full refresh is used because a move changes several positions at once, and every
        // hand-raise action relies on it to redraw its row.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val participant = alRoomParticipants[position]
        // The adapter's hideMenuOptions value is read at bind time, and ::promoteParticipant
        // becomes the holder's onNotifyItemChanged callback.
        holder.bind(
            participant,
            isBlockedUser,
            isHmsMode,
            isModerator,
            childFragmentManager,
            onBlockStatusUpdate,
            isHandRaiseLimitAvailable,
            updateHandRaiseCounter,
            ::promoteParticipant,
            hideMenuOptions,
            roomInteractor
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        val binding: ProfileHeaderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_liveclass_people_layout, parent, false
        )
        context = parent.context
        return ParticipantViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun updateParticipant(participant: RoomParticipants) {
        // Participants are matched by hmsUniqueID, not by object identity, so a fresh object from
        // the SDK replaces the old entry.
        val index =
            alRoomParticipants.indexOfFirst { it.hmsUniqueID == participant.hmsUniqueID }
        // An unknown participant is ignored rather than added.
        if (index != -1) {
            alRoomParticipants[index] = participant
            notifyItemChanged(index)
        }
    }

    fun replaceParticipants(
        updatedList: CopyOnWriteArrayList<RoomParticipants>,
        checkIfNoPeerJoined: () -> Unit
    ) {
        alRoomParticipants.clear()
        // Runs after the clear and before the new entries are added, so the callback sees an empty
        // adapter list.
        checkIfNoPeerJoined.invoke()
        alRoomParticipants.addAll(updatedList)
        notifyDataSetChanged()
    }

    class ParticipantViewHolder(
        val participantView: ProfileHeaderBinding
    ) : RecyclerView.ViewHolder(participantView.root) {

        /**
         * Rebuilt on every bind, so the popup always refers to the participant currently in this
         * row.
         */
        private var blockUserPopup: AnchoredPopupMenu? = null

        /**
         * Drops a participant's hand raise, or stops their accepted turn. The caller has already
         * set isHandRaiseRequested and studentMetaData to a rejected state, so the next bind works
         * the status out as null. The moderator flag arrives in the isTallScreen slot.
         */
        private fun handleHandRaiseStatus(
            participants: RoomParticipants,
            handRaiseEnabledHMS: Boolean,
            isTallScreen: Boolean,
            updateHandRaiseCounter: (isIncrease: Boolean) -> Unit,
            notifyItemInserted: (Int, Boolean) -> Unit,
            roomInteractor:
            ParticipantMediaCallback
        ) {

            if (handRaiseEnabledHMS) {

                // In HMS mode the media layer changes the peer's audio. ParticipantAudioCallback
                // gets this holder, the counter updater and the notify callback for when the
                // change finishes.
                roomInteractor.updateParticipantAudio(
                    participants,
                    isTallScreen,
                    ParticipantAudioCallback(
                        notifyItemInserted,
                        this,
                        updateHandRaiseCounter, participants,
                    )
                )

            } else {

                // Event code sent to the chat manager for this participant
                val handRaiseStatus = if (participants.isHandRaiseStatusAccepted == true) {
                    96
                } else {
                    97
                }

                // Without a connectionID nothing is sent to the chat manager, but the local state
                // below still changes.
                participants.connectionID?.let {
                    LiveSessionChatManager.getInstance().rejectParticipant(
                        it,
                        handRaiseStatus
                    )
                }

                // Only the code used for a request that was never accepted clears the flag now. An
                // accepted participant stays true until the next bind works it out again from
                // isHandRaiseRequested, which the caller set to false, so it becomes null.
                if (handRaiseStatus == 97) {
                    participants.isHandRaiseStatusAccepted = null
                }
            }

            // The false flag means promoteParticipant only redraws every row, so the value of
            // absoluteAdapterPosition is not used there.
            notifyItemInserted.invoke(absoluteAdapterPosition, false)
        }

        private fun setupBlockMenu(
            iconDelete: View,
            participants: RoomParticipants,
            isBlockedUser: (userID: String) -> Boolean,
            onBlockStatusUpdate: (RoomParticipants, Int) -> Unit,
            childFragmentManager: FragmentManager,
            isModerator: Boolean,
            handRaiseEnabledHMS: Boolean,
            roomInteractor: ParticipantMediaCallback,
            updateHandRaiseCounter: (isIncrease: Boolean) -> Unit,
            notifyItemInserted: (Int, Boolean) -> Unit
        ) {

            // The popup's only handled item is tvBlockUser, which toggles the block: a participant
            // who is already blocked is unblocked straight away, and anyone else gets a
            // confirmation dialog first.
            blockUserPopup = AnchoredPopupMenu(
                R.layout.popup_layout_block_user,
                iconDelete,
                object : AnchoredPopupMenu.ItemClickListener {
                    override fun onItemClicked(itemId: Int) {

                        when (itemId) {

                            R.id.tvBlockUser -> {

                                // The dialog and its listener are built even when the user is
                                // already blocked and the dialog is never shown.
                                val changeImageDialog =
                                    ConfirmDialogFragment.newInstance(
                                        itemView.context?.getString(R.string.no_cancel),
                                        itemView.context?.getString(R.string.yes_block_delete),
                                        itemView.context?.getString(R.string.are_you_sure_want_to_block_user),
                                        itemView.context?.getString(R.string.blocked_user_description)
                                    )

                                // BlockConfirmListener gets the hand-raise dependencies as well,
                                // so confirming a block can also deal with that participant's hand
                                // raise.
                                changeImageDialog.listener = (
                                    BlockConfirmListener(
                                        changeImageDialog,
                                        participants,
                                        this@ParticipantViewHolder,
                                        handRaiseEnabledHMS,
                                        isModerator,
                                        updateHandRaiseCounter,
                                        notifyItemInserted,
                                        roomInteractor,
                                        onBlockStatusUpdate
                                    )
                                )

                                // Unblocking skips the confirmation step and reports the row's
                                // current adapter position to the owner.
                                if (isBlockedUser.invoke(participants.connectionID)) {
                                    onBlockStatusUpdate.invoke(participants, absoluteAdapterPosition)
                                } else {
                                    changeImageDialog.show(
                                        childFragmentManager,
                                        "TAG_CONFIRMATION_DIALOG"
                                    )
                                }
                            }
                        }
                    }

                    override fun onDismiss() {}
                })

        }

        /**
         * Draws the three states: null hides all hand-raise icons; true shows a cross, a
         * blue-stroked card and a mic icon that follows isMuted; false shows the raised-hand
         * animation with a tick and a separate reject button.
         */
        private fun updateHandRaiseIcons(participants: RoomParticipants) {

            // Cleared first because recycled rows may still have the accepted-state border.
            participantView.container.background = null
            if (participants.isHandRaiseStatusAccepted == null) {

                participantView.ivHandRaiseAcceptReject.makeGone()
                participantView.ivStudentsActivitySymbol.makeGone()
                participantView.ivHandRaiseReject.makeGone()
            } else {

                if (participants.isHandRaiseStatusAccepted == true) {

                    participantView.ivHandRaiseAcceptReject.setImageResource(R.drawable.ic_cross_liveclass_people)
                    participantView.container.background = ContextCompat.getDrawable(
                        participantView.root.context,
                        R.drawable.bg_round_liveclass_people_white_stroke_blue
                    )
                    if (participants.isMuted) {

                        setStudentActivityIcon(
                            R.drawable.ic_live_class_mic_disabled,
                            R.drawable.circular_bg_live_class_buttons_disabled, true
                        )
                    } else {

                        setStudentActivityIcon(
                            R.drawable.ic_live_class_mic_enabled,
                            R.drawable.circular_bg_live_class_buttons_enabled, true
                        )
                    }

                    // An accepted participant can only be removed through the cross, so the
                    // separate reject button is hidden.
                    participantView.ivHandRaiseReject.makeGone()
                } else {

                    setStudentActivityIcon(R.drawable.ic_liveclass_handraise_req, null, false)

                    participantView.ivHandRaiseAcceptReject.setImageResource(R.drawable.ic_tick_liveclass_people)
                    participantView.ivHandRaiseReject.makeVisible()
                }

                participantView.ivHandRaiseAcceptReject.makeVisible()
            }
        }

        /**
         * Puts the activity symbol in place of the avatar. When isAccepted is false the id
         * argument is ignored and Glide loads the fixed raised-hand drawable instead.
         */
        private fun setStudentActivityIcon(
            id: Int,
            backgroundId: Int?,
            isAccepted: Boolean
        ) {
            participantView.ivStudentsActivitySymbol.makeVisible()
            // Reset so that a background from an earlier accepted state does not remain when
            // backgroundId is null.
            participantView.ivStudentsActivitySymbol.background = null
            if (isAccepted)
                participantView.ivStudentsActivitySymbol.setImageDrawable(
                    ContextCompat.getDrawable(
                        participantView.root.context, id
                    )
                )

            backgroundId?.let {
                participantView.ivStudentsActivitySymbol.background = (
                        ContextCompat.getDrawable(
                            participantView.root.context, it
                        )
                        )
            }

            if (!isAccepted)
                Glide.with(participantView.root.context)
                    .load(R.drawable.ic_new_hand_raise_yellow)
                    .into(participantView.ivStudentsActivitySymbol)

            // setPadding takes raw pixels, so this is 6 px or 2 px whatever the screen density.
            val padding = if (isAccepted) 6 else 2
            participantView.ivStudentsActivitySymbol.setPadding(padding, padding, padding, padding)
            // The picture is made invisible rather than gone, so it keeps its space in the layout
            // for the symbol drawn over it.
            participantView.ivParticipantPic.makeInvisible()
            participantView.tvParticipantInitials.makeGone()
        }


        /**
         * Runs on every bind and recycle. It refreshes the labels, works out
         * participant.isHandRaiseStatusAccepted (null means no request, false means pending, true
         * means accepted), redraws the icons and attaches fresh click listeners that capture this
         * participant.
         */
        fun bind(
            participant: RoomParticipants,
            isBlockedUser: (userID: String) -> Boolean,
            handRaiseEnabledHMS: Boolean,
            isModerator: Boolean,
            childFragmentManager: FragmentManager,
            onBlockStatusUpdate: (RoomParticipants, Int) -> Unit,
            isHandRaiseLimitAvailable: () -> Boolean,
            updateHandRaiseCounter: (isIncrease: Boolean) -> Unit,
            onNotifyItemChanged: (Int, Boolean) -> Unit,
            hideMenuOptions: Boolean,
            roomInteractor: ParticipantMediaCallback
        ) {

            participantView.title = participant.name
            participantView.count = participant.participantImage
            // A remote image takes priority over initials. If both the URL and the name are empty,
            // neither view's visibility is changed here.
            if (!participant.peerImageUrl.isNullOrEmpty()) {
                ViewUtils.loadImageWithPlaceholder(
                    participantView.ivParticipantPic,
                    participant.peerImageUrl,
                    ContextCompat.getDrawable(
                        itemView.context, R.drawable.ic_user_default_icon
                    )
                )
                participantView.ivParticipantPic.makeVisible()
                participantView.tvParticipantInitials.makeGone()
            } else if (participant.name != null && isNotEmpty(participant.name)) {
                participantView.tvParticipantInitials.text =
                    AppUtils.getInstance().getInitials(
                        participant.name!!
                    )
                participantView.tvParticipantInitials.makeVisible()
                participantView.ivParticipantPic.makeInvisible()
            }

            // A userType of 0 shows the admin label and removes the menu and block marker, so
            // these users cannot be blocked from this row.
            if (participant.userType == 0) {

                participantView.tvAdminLabel.makeVisible()
                participantView.ivMenuOptions.makeGone()
                participantView.ivBlockedStatus.makeGone()
            } else {

                participantView.tvAdminLabel.makeGone()
                participantView.ivMenuOptions.makeVisible()
                if (isBlockedUser.invoke(participant.connectionID)) {
                    participantView.ivBlockedStatus.makeVisible()
                } else {

                    participantView.ivBlockedStatus.makeGone()
                }
            }

            // Applied after the userType branch so that it overrides the menu shown there.
            if (hideMenuOptions) {
                participantView.ivMenuOptions.makeGone()
            }

            // In HMS mode the status comes from the student metadata string, and only when an HMS
            // peer is attached. Without a peer, the earlier value of isHandRaiseStatusAccepted is
            // kept.
            if (handRaiseEnabledHMS) {

                val peer = participant.hmsPeer
                val metaData = participant.studentMetaData
                peer?.let {

                    AppLogger.d(
                        "LiveSessionActivity RoomRVAdapter",
                        "onBindViewHolder: peer: " + peer.name + "; role: " + peer.role.name
                                + "; handRaise status: " + metaData?.handraiseStatus
                                + "; peer hr status: " + peer.metadata
                    )
                    // "HANDRAISE_DISABLED" counts as accepted, so it shows the cross and mic
                    // icons. Every rejected, withdrawn, none or unknown value clears the state.
                    participant.isHandRaiseStatusAccepted = when (metaData?.handraiseStatus) {

                        "HR_REQ" -> false
                        "HR_ACC", "HANDRAISE_DISABLED" -> true
                        "HR_REQ_REJ", "HR_REQ_ACC_REJ", "HR_REQ_WITHDRAW", "HR_REQ_ACC_WITHDRAW", "HR_NONE" -> null
                        else -> null
                    }
                }
            } else {

                // Outside HMS mode a requested hand counts as accepted only when requestStatus
                // equals the ACCEPTED ordinal, and as pending otherwise.
                participant.isHandRaiseStatusAccepted = if (participant.isHandRaiseRequested) {
                    participant.requestStatus == LiveEventType.ACCEPTED.ordinal
                } else {
                    null
                }
            }

            updateHandRaiseIcons(participant)

            // The same button does two jobs: with a cross (true) it removes the participant, with
            // a tick (false) it accepts them. With null it does nothing.
            participantView.ivHandRaiseAcceptReject.setOnClickListener {

                participant.isHandRaiseStatusAccepted?.let { handRaiseStatusAccepted ->
                    AppLogger.d("LiveSessionActivity RoomRVAdapter", "ivHandRaiseAcceptReject: $handRaiseStatusAccepted")
                    if (handRaiseStatusAccepted.isTrue()) {

                        // The state is updated before handleHandRaiseStatus runs, so the redraw it
                        // triggers shows the cleared state.
                        participant.isHandRaiseRequested = false
                        participant.studentMetaData = HmsStudentMetaData("HR_REQ_REJ")
                        handleHandRaiseStatus(
                            participant, handRaiseEnabledHMS, isModerator,
                            updateHandRaiseCounter, onNotifyItemChanged, roomInteractor
                        )
                    } else {

                        // The owner decides whether another accepted hand raise is allowed; if
                        // not, only a toast is shown and the state is left as it was.
                        if (isHandRaiseLimitAvailable.invoke()) {

                            participant.isHandRaiseRequested = true
                            // Set before accepting, so in HMS mode the next bind reads the
                            // participant as accepted.
                            participant.studentMetaData = HmsStudentMetaData("HR_ACC")
                            acceptHandRaise(
                                participant,
                                handRaiseEnabledHMS,
                                updateHandRaiseCounter,
                                onNotifyItemChanged,
                                roomInteractor,
                                isModerator
                            )
                        } else {

                            Toast.makeText(
                                participantView.root.context,
                                participantView.root.context.getString(R.string.unable_to_accept_multiple_hand_requests),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            // Rejects a pending request through the same path as removing an accepted participant.
            participantView.ivHandRaiseReject.setOnClickListener {

                AppLogger.d("LiveSessionActivity RoomRVAdapter", "ivHandRaiseReject")
                participant.isHandRaiseRequested = false
                participant.studentMetaData = HmsStudentMetaData("HR_REQ_REJ")
                handleHandRaiseStatus(
                    participant, handRaiseEnabledHMS, isModerator,
                    updateHandRaiseCounter, onNotifyItemChanged, roomInteractor
                )

            }

            setupBlockMenu(
                participantView.ivMenuOptions,
                participant,
                isBlockedUser,
                onBlockStatusUpdate,
                childFragmentManager,
                isModerator,
                handRaiseEnabledHMS,
                roomInteractor,
                updateHandRaiseCounter,
                onNotifyItemChanged
            )

            // The label is set just before showing because the block state can change between
            // binds; findChildById may return null, and the cast is then skipped.
            participantView.ivMenuOptions.setOnClickListener {

                (blockUserPopup?.findChildById(R.id.tvBlockUser) as? TextView)?.text =
                    if (isBlockedUser.invoke(participant.connectionID)) {
                        participantView.root.context.getString(R.string.menu_unblock_user)
                    } else {
                        participantView.root.context.getString(R.string.menu_block_user)
                    }
                blockUserPopup?.show()

            }

        }

        /**
         * Gives a pending participant the floor. Outside HMS mode this means marking requestStatus
         * as ACCEPTED and telling the chat manager. In HMS mode it is handed to
         * updateParticipantVideo with a callback that holds this holder, the counter updater and
         * the notify callback.
         */
        private fun acceptHandRaise(
            participants: RoomParticipants,
            handRaiseEnabledHMS: Boolean,
            updateHandRaiseCounter: (isIncrease: Boolean) -> Unit,
            notifyItemInserted: (Int, Boolean) -> Unit,
            roomInteractor:
            ParticipantMediaCallback?,
            isModerator: Boolean
        ) {

            // Guards against accepting someone who is already accepted; the click handler only
            // gets here when the state is false.
            if (participants.isHandRaiseStatusAccepted == true) {

                Toast.makeText(
                    participantView.root.context,
                    participantView.root.context.getString(R.string.call_on_progress_one_participant_warning),
                    Toast.LENGTH_LONG
                ).show()
                return
            }

            // Participants start unmuted once accepted, so updateHandRaiseIcons shows the enabled
            // mic icon.
            participants.isMuted = false

            if (handRaiseEnabledHMS) {

                roomInteractor?.updateParticipantVideo(
                    participants,
                    isModerator,
                    ParticipantVideoCallback(
                        participants,
                        updateHandRaiseCounter,
                        notifyItemInserted,
                        this,
                    )
                )

            } else {

                participants.requestStatus =
                    LiveEventType.ACCEPTED.ordinal
                // requestStatus is set even without a connectionID, so the row shows as accepted
                // although no accept event is sent.
                participants.connectionID?.let {
                    LiveSessionChatManager.getInstance().acceptParticipant(
                        it
                    )
                }
            }

            // As in handleHandRaiseStatus, the false flag only triggers a full redraw, and that
            // redraw re-binds this row with its new state.
            notifyItemInserted.invoke(absoluteAdapterPosition, false)
        }
    }

    companion object
}

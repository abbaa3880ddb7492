/*
 * Runs in one of two modes, chosen by whether conversationId is set: without it, btnDone creates a
 * group; with it, btnDone renames the group and the participant list is shown. In info mode the
 * presenter's loadParticipants fills the adapter through showParticipants. Every change made here,
 * whether a reply switch, a removal or an addition through SelectRecipientActivity, ends in
 * onGroupUpdated, which loads the list again from the start. A rename comes back through
 * setGroupName, which also sets the result the caller reads.
 */
package co.valmera.app.ui.common.chatV2.createGroup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.constants.AppConstants
import app.ui.binding.CreateGroupBinding
import chat.group.GroupChatMvpPresenter
import chat.group.GroupChatMvpView
import co.edvin.yaakj.R
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.chatV2.selectrecipient.ChatUserAdapter
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import javax.inject.Inject

/**
 * Names a new group chat with the participants it is opened with ("PARAM_CONVERSATION_LIST",
 * user ids, as the presenter keeps them for a retry) and creates it through the group chat
 * presenter; closes with RESULT_OK and the new conversation's id ("PARAM_CONVERSATION_ID").
 * Opened with a group's id instead (PARAM_CONVERSATION_ID), it is the group's info screen: its
 * name to change, its participants, whose reply permission a tap switches, to remove or add.
 */
class CreateGroupActivity : BaseActivity(), GroupChatMvpView {

    @Inject
    lateinit var presenter: GroupChatMvpPresenter<GroupChatMvpView>

    private lateinit var binding: CreateGroupBinding
    /**
     * Set only in info mode, so showParticipants may only be reached when a conversation id was
     * given.
     */
    private lateinit var participants: ChatUserAdapter
    private var conversationId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreateGroup(this)
        binding = CreateGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        presenter.attachView(this)
        conversationId = intent.getStringExtra("PARAM_CONVERSATION_ID")
        binding.btnDone.setOnClickListener { if (conversationId == null) createGroup() else rename() }
        binding.llParticipantsGroup.visibility = if (conversationId == null) View.GONE else View.VISIBLE
        conversationId?.let { id ->
            binding.etGroupName.setText(intent.getStringExtra("PARAM_GROUP_NAME"))
            // A user is checked when canReply is non-zero, and a tap sends the opposite: canReply
            // 0 sends 1, while canReply 1 or 2 sends 0. Passing onRemove shows each row's remove
            // icon.
            participants = ChatUserAdapter({ it.canReply != 0 }, { user ->
                user.id?.let { presenter.switchReplyStatus(id, it, if (user.canReply == 0) 1 else 0) }
            }, { user -> user.id?.let { presenter.removeParticipant(id, it) } })
            binding.rvParticipants.adapter = participants
            binding.llAddParticipants.setOnClickListener {
                startActivityForResult(SelectRecipientActivity.addParticipantsIntent(this, id), REQUEST_ADD_PARTICIPANTS)
            }
            // Reset true with an empty query loads the list afresh.
            presenter.loadParticipants(true, id, "")
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun createGroup() {
        val name = binding.etGroupName.text.toString().trim()
        // A missing extra counts as an empty list.
        val participants = intent.getIntegerArrayListExtra("PARAM_CONVERSATION_LIST") ?: ArrayList()
        // The name is checked before the participants, so with both missing only the name message
        // shows; a name of only spaces counts as empty after the trim.
        when {
            name.isEmpty() -> showMessage(R.string.please_enter_name_here)
            participants.isEmpty() -> showMessage(R.string.select_atleast_one_participant)
            else -> presenter.createGroup(AppConstants.ChatType.GROUP.value, name, participants)
        }
    }

    private fun rename() {
        val name = binding.etGroupName.text.toString().trim()
        // The return is never taken, since btnDone calls rename only when conversationId is set.
        if (name.isEmpty()) showMessage(R.string.please_enter_name_here)
        else presenter.updateGroupName(conversationId ?: return, name)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The added participants are not read from the result; the whole list is loaded again
        // instead.
        if (requestCode == REQUEST_ADD_PARTICIPANTS && resultCode == Activity.RESULT_OK) onGroupUpdated()
    }

    override fun onGroupCreated(conversationId: String) {
        // The new id goes back to the caller, and SelectRecipientActivity passes it on to its own
        // caller.
        setResult(Activity.RESULT_OK, Intent().putExtra("PARAM_CONVERSATION_ID", conversationId))
        finish()
    }

    override fun showParticipants(
        participantsResponseModel: ParticipantsResponseModel,
        clear: Boolean,
        participantList: ArrayList<ChatUser>
    ) {
        // clear true replaces the rows and false appends to them; the count shown is the number of
        // rows loaded so far, read after the update.
        participants.setUsers(!clear, participantList)
        binding.tvParticipantsGroup.text = getString(R.string.participants_count, participants.itemCount)
    }

    /** A participant's permission or membership changed: the list is read again. */
    override fun onGroupUpdated() {
        conversationId?.let { presenter.loadParticipants(true, it, "") }
    }

    override fun setGroupName(name: String) {
        binding.etGroupName.setText(name)
        // Sets the result without finishing, so the latest name is the result when the screen
        // closes.
        setResult(Activity.RESULT_OK, Intent().putExtra("PARAM_GROUP_NAME", name))
    }

    companion object {
        private const val REQUEST_ADD_PARTICIPANTS = 43

        @JvmStatic
        fun newIntent(context: Context, participantIds: ArrayList<Int>): Intent =
            Intent(context, CreateGroupActivity::class.java).putIntegerArrayListExtra("PARAM_CONVERSATION_LIST", participantIds)

        /**
         * A null name leaves the name field empty.
         */
        @JvmStatic
        fun groupInfoIntent(context: Context, conversationId: String, name: String?): Intent =
            Intent(context, CreateGroupActivity::class.java)
                .putExtra("PARAM_CONVERSATION_ID", conversationId)
                .putExtra("PARAM_GROUP_NAME", name)
    }
}

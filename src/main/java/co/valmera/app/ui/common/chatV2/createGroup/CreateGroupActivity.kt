package co.valmera.app.ui.common.chatV2.createGroup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.constants.AppConstants
import app.ui.binding.CreateGroupBinding
import chat.group.GroupChatMvpPresenter
import chat.group.GroupChatMvpView
import co.edvin.yaakj.R
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Names a new group chat with the participants it is opened with ("PARAM_CONVERSATION_LIST",
 * user ids, as the presenter keeps them for a retry) and creates it through the group chat
 * presenter; closes with RESULT_OK and the new conversation's id ("PARAM_CONVERSATION_ID").
 */
class CreateGroupActivity : BaseActivity(), GroupChatMvpView {

    @Inject
    lateinit var presenter: GroupChatMvpPresenter<GroupChatMvpView>

    private lateinit var binding: CreateGroupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreateGroup(this)
        binding = CreateGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        presenter.attachView(this)
        binding.btnDone.setOnClickListener { createGroup() }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun createGroup() {
        val name = binding.etGroupName.text.toString().trim()
        val participants = intent.getIntegerArrayListExtra("PARAM_CONVERSATION_LIST") ?: ArrayList()
        when {
            name.isEmpty() -> showMessage(R.string.please_enter_name_here)
            participants.isEmpty() -> showMessage(R.string.select_atleast_one_participant)
            else -> presenter.createGroup(AppConstants.ChatType.GROUP.value, name, participants)
        }
    }

    override fun onGroupCreated(conversationId: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra("PARAM_CONVERSATION_ID", conversationId))
        finish()
    }

    /** Only a group's info screen loads its participants; a new group has none to show yet. */
    override fun showParticipants(
        participantsResponseModel: ParticipantsResponseModel,
        clear: Boolean,
        participantList: ArrayList<ChatUser>
    ) {
    }

    override fun onGroupUpdated() {
        setResult(Activity.RESULT_OK)
    }

    override fun setGroupName(name: String) {
        binding.etGroupName.setText(name)
    }
}

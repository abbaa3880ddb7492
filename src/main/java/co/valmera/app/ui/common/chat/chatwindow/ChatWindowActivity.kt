/*
 * onCreate injects and attaches the presenter, then sets up the list and the buttons. With a
 * conversation id it loads messages at once. With only a participant it first asks the presenter
 * for the conversation, and onConversationLoaded then continues through showConversation. Until
 * that happens, conversationId is null and send, delete, refresh, group info and report all do
 * nothing. Messages reach the list through showMessages, and socket events other than new messages
 * through onMessageEvent.
 */
package co.valmera.app.ui.common.chat.chatwindow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.adapter.MessageAdapter
import app.chat.report.ReportDialog
import app.constants.AppConstants
import app.ui.binding.ActivityChatWindowBinding
import chatevents.MessageDeleteHandler
import co.edvin.yaakj.R
import co.valmera.app.data.model.chat.DbParticipant
import co.valmera.app.data.model.chatV2.Conversation
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse
import co.valmera.app.data.model.chatV2.ReportChatModel
import co.valmera.app.data.model.chatV2.events.MessageSocketEvent
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import javax.inject.Inject

/**
 * One conversation: its messages, a field to send one, and (for a group) its info screen. Opened
 * with a conversation (PARAM_CONVERSATION_ID, PARAM_CONVERSATION_NAME, PARAM_CONVERSATION_TYPE)
 * or with a user to chat with ("Participant_Parcel", as the profile does), whose conversation it
 * looks up first. Its menu reports the conversation (ReportDialog).
 */
class ChatWindowActivity : BaseActivity(), ChatWindowView {

    @Inject
    lateinit var presenter: ChatWindowContract<ChatWindowView>

    private lateinit var binding: ActivityChatWindowBinding
    private lateinit var adapter: MessageAdapter
    /**
     * Set only by showConversation; everything that acts on the conversation checks it first.
     */
    private var conversationId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to precede attachView and the adapter's getUserId call.
        getActivityComponent().injectChatWindow(this)
        binding = ActivityChatWindowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The name is shown in textViewChatsTitle, so the action bar title is hidden.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        presenter.attachView(this)
        // The adapter gets the presenter's user id and a callback that opens the delete
        // confirmation for a message.
        adapter = MessageAdapter(presenter.getUserId()) { confirmDelete(it) }
        binding.recyclerViewMessagesChat.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewMessagesChat.adapter = adapter
        binding.ivBack.setOnClickListener { finish() }
        binding.swipeRefreshLayoutChatWindow.setOnRefreshListener {
            // The spinner is stopped at once; older or newer messages load without it.
            binding.swipeRefreshLayoutChatWindow.isRefreshing = false
            // The request asks for what follows the adapter's last message id; before a
            // conversation is known, a pull does nothing.
            conversationId?.let { presenter.loadMessages(it, adapter.getLastMessageId()) }
        }
        binding.layoutMessageEditor.ivSendMessage.setOnClickListener { send() }
        binding.imageViewInfo.setOnClickListener { openGroupInfo() }
        val participant = intent.getParcelableExtra<DbParticipant>("Participant_Parcel")
        val id = intent.getStringExtra("PARAM_CONVERSATION_ID")
        // A conversation id takes precedence, and the participant is used only when no id was
        // passed.
        if (id != null) {
            showConversation(id, intent.getStringExtra("PARAM_CONVERSATION_NAME"), intent.getIntExtra("PARAM_CONVERSATION_TYPE", AppConstants.ChatType.ONE_2_ONE.value))
        } else if (participant != null) {
            binding.textViewChatsTitle.text = participant.name
            // The participant's name is shown at once, while the conversation id still has to be
            // looked up.
            presenter.loadConversation(participant.userId.toString())
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun showConversation(id: String, name: String?, type: Int) {
        conversationId = id
        binding.textViewChatsTitle.text = name
        // The info button is visible only for group conversations.
        binding.imageViewInfo.visibility = if (type == AppConstants.ChatType.GROUP.value) View.VISIBLE else View.GONE
        // A null last id asks for the conversation's messages from the start.
        presenter.loadMessages(id, null)
    }

    private fun send() {
        val id = conversationId ?: return
        val text = binding.layoutMessageEditor.editTextChatWindow.text.toString().trim()
        // Blank or whitespace-only text is not sent.
        if (text.isEmpty()) return
        // The field is cleared before the send; the message itself appears only once the presenter
        // fetches it again.
        binding.layoutMessageEditor.editTextChatWindow.setText("")
        presenter.sendMessage(id, text)
    }

    private fun confirmDelete(message: ConversationMessagesResponse.Message) {
        val id = conversationId ?: return
        // A message without an id cannot be deleted, so no dialog is shown.
        val messageId = message.messageId ?: return
        AlertDialog.Builder(this)
            .setMessage(R.string.delete_this_message)
            .setPositiveButton(R.string.delete) { _, _ -> presenter.deleteMessage(id, messageId) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun openGroupInfo() {
        val id = conversationId ?: return
        // The current title is passed along, and the result may bring back a new group name.
        startActivityForResult(CreateGroupActivity.groupInfoIntent(this, id, binding.textViewChatsTitle.text.toString()), REQUEST_GROUP_INFO)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_GROUP_INFO && resultCode == Activity.RESULT_OK) {
            // A renamed group updates the title here without reloading the conversation.
            data?.getStringExtra("PARAM_GROUP_NAME")?.let { binding.textViewChatsTitle.text = it }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The report item uses Menu.FIRST as its id, and onOptionsItemSelected matches on that id.
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.report)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != Menu.FIRST) return super.onOptionsItemSelected(item)
        // The item counts as handled even when no conversation is known yet and nothing happens.
        if (conversationId != null) presenter.loadReportMeta()
        return true
    }

    /** The report sheet; what is picked and typed there reports this conversation. */
    override fun showReportSheet(report: ReportChatModel) {
        ReportDialog(report, object : ReportDialog.ReportSubmitListener {
            override fun onReportSubmitted(ids: ArrayList<Int>, comment: String) {
                // conversationId is read when the report is submitted, not when the sheet opens.
                conversationId?.let { presenter.reportConversation(it, ids, comment) }
            }
        }).show(supportFragmentManager, "report")
    }

    override fun onConversationLoaded(conversation: Conversation) {
        // A conversation without an id is ignored; a missing type falls back to one-to-one, as in
        // newIntent.
        val id = conversation.conversationId ?: return
        showConversation(id, conversation.conversationName, conversation.conversationType ?: AppConstants.ChatType.ONE_2_ONE.value)
    }

    override fun showMessages(messages: List<ConversationMessagesResponse.Message>) {
        adapter.addMessages(messages)
        // For example, an empty first page with an empty adapter shows the no-messages view; once
        // any message exists, it is hidden.
        binding.rlNoMessages.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        // The list scrolls to the newest message after each batch.
        if (adapter.itemCount > 0) binding.recyclerViewMessagesChat.scrollToPosition(adapter.itemCount - 1)
    }

    override fun onMessageEvent(event: MessageSocketEvent) {
        // MessageDeleteHandler applies the event to the adapter; new messages are instead fetched
        // by the presenter.
        MessageDeleteHandler.handle(event, adapter)
    }

    companion object {
        /**
         * This request code tells the group info result apart in onActivityResult.
         */
        private const val REQUEST_GROUP_INFO = 41

        /**
         * The extras are the ones onCreate reads, and a missing type gets the same one-to-one
         * default.
         */
        @JvmStatic
        fun newIntent(context: Context, conversation: Conversation): Intent =
            Intent(context, ChatWindowActivity::class.java)
                .putExtra("PARAM_CONVERSATION_ID", conversation.conversationId)
                .putExtra("PARAM_CONVERSATION_NAME", conversation.conversationName)
                .putExtra("PARAM_CONVERSATION_TYPE", conversation.conversationType ?: AppConstants.ChatType.ONE_2_ONE.value)
    }
}

/*
 * Lists the user's conversations through an injected presenter that calls back through the
 * ChatConversationView methods. The presenter is attached in onCreate and detached in onDestroy,
 * and it reloads the list with the current query on every resume, on every search change and on
 * pull-to-refresh. The chat button first offers any create links the presenter has sent; without
 * them, a tutor goes to pick recipients and anyone else gets a dialog listing their tutors. Each
 * path, and a conversation id passed in the intent, ends in checkConversation, which leads to
 * showConversation opening the chat window. Screens started for a new chat return their
 * conversation id under the same request code.
 */
package co.valmera.app.ui.tutor.home.chatslist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.widget.LinearLayout
import app.chat2.ChatConversationView
import app.chat2.ChatListView
import app.constants.DeeplinkRouter
import app.ui.binding.BottomSheetOptionItemBinding
import app.ui.binding.ChatsListBinding
import co.valmera.app.data.model.chatV2.BottomSheetOption
import co.valmera.app.data.model.chatV2.Conversation
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.chatV2.TutorListItemModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import java.util.ArrayList
import javax.inject.Inject

/**
 * The user's chats (app/chat2/ChatListMembersInjector injects it): the conversations, searched by
 * name, each opening its chat window. A tutor's button picks recipients for a new group; a
 * student's or parent's picks one of their tutors to chat with. Opened with a conversation id
 * (PARAM_CONVERSATION_ID), it opens that conversation once checked.
 */
class ChatListActivity : BaseActivity(), ChatConversationView {

    @Inject
    lateinit var presenter: ChatListView<ChatConversationView>

    private lateinit var binding: ChatsListBinding
    /**
     * Filled only by showBottomSheetOptions; while it is empty the chat button falls back to the
     * role-based flows.
     */
    private val createLinks = ArrayList<BottomSheetOption>()
    /**
     * Built at construction time; `this` is used as the context only when a row is tapped, by
     * which point the activity is running.
     */
    private val adapter = ConversationAdapter { startActivity(ChatWindowActivity.newIntent(this, it)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectChatList(this)
        binding = ChatsListBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Attached before any presenter call below, so its callbacks have a view to reach.
        presenter.attachView(this)
        binding.rvConversations.adapter = adapter
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query is sent as an empty string, which loads the unfiltered list.
                presenter.loadConversations(true, newText ?: "")
                return true
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is turned off at once; the reload itself shows no refresh progress.
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.loadConversations(true, binding.searchView.query.toString())
        }
        binding.fabChat.setOnClickListener {
            // Create links come first, then the tutor check, and the tutor-list dialog is the last
            // resort.
            if (createLinks.isNotEmpty()) showCreateLinks()
            else if (presenter.isTutor()) startActivityForResult(Intent(this, SelectRecipientActivity::class.java), REQUEST_NEW_CHAT)
            else presenter.loadTutorList()
        }
        // With no conversation id in the intent, nothing opens by itself.
        intent.getStringExtra("PARAM_CONVERSATION_ID")?.let { presenter.checkConversation(it) }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes last messages after the user returns from a chat
        // window, and keeps the current search text.
        presenter.loadConversations(true, binding.searchView.query.toString())
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Covers both screens started with REQUEST_NEW_CHAT: recipient selection and the screens
        // opened from the create-links sheet.
        if (requestCode == REQUEST_NEW_CHAT && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("PARAM_CONVERSATION_ID")?.let { presenter.checkConversation(it) }
        }
    }

    /**
     * Once the activity is finishing, this reports false.
     */
    override fun isViewReady(): Boolean = !isFinishing

    override fun showErrorMessage(errorMessage: String) {
        // Only the empty-state text is changed; its visibility is left as the last response set
        // it.
        binding.tvEmptyTitle.text = errorMessage
    }

    override fun showConversation(conversation: Conversation) {
        startActivity(ChatWindowActivity.newIntent(this, conversation))
    }

    override fun appendConversations(append: Boolean, data: ArrayList<Conversation>, page: String) {
        adapter.setConversations(true, data)
    }

    override fun showConversations(append: Boolean, data: ArrayList<Conversation>, page: String) {
        // When append is false the adapter's rows are replaced; when it is true the new rows are
        // added after them.
        adapter.setConversations(!append, data)
    }

    override fun showConversationResponse(append: Boolean, data: ConversationModelV2.ConversationResponse, page: String) {
        // A null conversation list counts as empty, and the empty title is shown when the adapter
        // then has no rows.
        adapter.setConversations(!append, data.conversationList ?: ArrayList())
        binding.tvEmptyTitle.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    /** The student's or parent's tutors; the one picked gets a one-to-one chat. */
    override fun showTutors(tutors: List<TutorListItemModel>) {
        AlertDialog.Builder(this)
            .setItems(tutors.map { it.name }.toTypedArray()) { _, which -> presenter.checkConversation(tutors[which].id.toString()) }
            .show()
    }

    override fun showBottomSheetOptions(options: ArrayList<BottomSheetOption>) {
        // The old options are cleared first, so each call replaces the set instead of adding to
        // it.
        createLinks.clear()
        createLinks.addAll(options)
    }

    /** The create links on a sheet; the screen picked may hand back a conversation to open. */
    private fun showCreateLinks() {
        val sheet = BottomSheetDialog(this)
        val rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for (option in createLinks) {
            // Each row is inflated straight into the vertical container, and in the same order as
            // createLinks.
            val row = BottomSheetOptionItemBinding.inflate(layoutInflater, rows, true)
            row.tvOptionTitle.text = option.title
            row.root.setOnClickListener {
                // The sheet closes before the link is followed; if DeeplinkRouter builds no
                // intent, the tap only closes the sheet.
                sheet.dismiss()
                DeeplinkRouter.buildIntent(this, option.deeplink)?.let { startActivityForResult(it, REQUEST_NEW_CHAT) }
            }
        }
        sheet.setContentView(rows)
        sheet.show()
    }

    /** Conversation rows: the name and the last message. */
    class ConversationAdapter(private val onClick: (Conversation) -> Unit) : RecyclerView.Adapter<ConversationAdapter.Holder>() {

        private val conversations = ArrayList<Conversation>()

        /**
         * Row views come from the platform's two-line list item, whose two text views are text1
         * and text2.
         */
        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(android.R.id.text1)
            val lastMessage: TextView = view.findViewById(android.R.id.text2)
        }

        fun setConversations(append: Boolean, list: List<Conversation>) {
            // Clearing only when append is false: an append call keeps the rows already shown, and
            // a replace call starts over.
            if (!append) conversations.clear()
            conversations.addAll(list)
            // The whole list is rebound after any change, whether rows were replaced or appended.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = conversations.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val conversation = conversations[position]
            holder.name.text = conversation.conversationName
            holder.lastMessage.text = conversation.lastMessage
            // The listener captures this row's conversation, so a rebound row always opens the
            // conversation it now shows.
            holder.itemView.setOnClickListener { onClick(conversation) }
        }
    }

    companion object {
        /**
         * Shared by recipient selection and the create-links sheet, because both hand back a
         * conversation id the same way.
         */
        private const val REQUEST_NEW_CHAT = 44

        /**
         * JvmStatic lets Java callers write ChatListActivity.newIntent without going through
         * Companion.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, ChatListActivity::class.java)
    }
}

/*
 * Keeps the picks in selected, keyed by user id and separate from the adapter's rows, so picks
 * survive a new search or batch filter that replaces the rows. Every search edit or filter change
 * calls loadUsers, which asks the presenter for a fresh list that returns through onUsersLoaded.
 * done decides the outcome from the intent: add the picks to a given conversation, hand the users
 * back for a broadcast, or open CreateGroupActivity and relay its result. The batch filter makes a
 * round trip through ShowAllFiltersActivity, with batchIds as the preselected ids.
 */
package co.valmera.app.ui.common.chatV2.selectrecipient

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import app.constants.AppConstants
import app.ui.binding.RecipientDetailsBinding
import chat.recipient.ChatRecipientView
import co.edvin.yaakj.R
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import javax.inject.Inject

/**
 * Picks the users to chat with, searched by name or filtered by the batches picked on
 * ShowAllFiltersActivity. With a conversation
 * (PARAM_CONVERSATION_ID) the picked users are added to it; without, they go to the new-group
 * screen, whose new conversation this screen hands back (PARAM_CONVERSATION_ID); for a broadcast
 * (PARAM_CONVERSATION_TYPE) they are handed back ("param_selected").
 */
class SelectRecipientActivity : BaseActivity(), ChatRecipientView {

    @Inject
    lateinit var presenter: AssignmentListAdapter<ChatRecipientView>

    private lateinit var binding: RecipientDetailsBinding
    private lateinit var adapter: ChatUserAdapter
    private val selected = HashMap<Int, ChatUser>()
    private val batchIds = HashSet<Int>()
    /**
     * The latest search text, kept so that a batch change reloads with it.
     */
    private var query: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSelectRecipient(this)
        binding = RecipientDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.select_recipients)
        presenter.attachView(this)
        adapter = ChatUserAdapter({ it.id in selected }, { user ->
            val id = user.id ?: return@ChatUserAdapter
            // remove returns null when the id was absent, so a tap adds an unpicked user and
            // removes a picked one; users without an id cannot be picked.
            if (selected.remove(id) == null) selected[id] = user
        })
        binding.rvAllRecipients.adapter = adapter
        binding.tvBatchesLabel.text = getString(R.string.all_batches)
        binding.tvBatchesLabel.setOnClickListener {
            startActivityForResult(ShowAllFiltersActivity.newIntent(this, ShowAllFiltersActivity.TYPE_BATCHES, batchIds), REQUEST_FILTERS)
        }
        binding.tvRecipientSelectAll.setOnClickListener {
            // Only the rows loaded now are picked; rows loaded later are not.
            adapter.users.forEach { user -> user.id?.let { selected[it] = user } }
            adapter.notifyDataSetChanged()
        }
        binding.svRecipient.root.visibility = View.VISIBLE
        binding.svRecipient.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submit is left to the default handling, since each change already reloads the list.
            override fun onQueryTextSubmit(text: String?): Boolean = false

            override fun onQueryTextChange(text: String?): Boolean {
                query = text
                loadUsers()
                return true
            }
        })
        binding.bDone.setOnClickListener { done() }
        loadUsers()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun loadUsers() {
        // Only the query and the batch ids vary; type is null, the other filter sets are empty,
        // reset is true and showAll is false.
        presenter.fetchChatUsers(null, true, query, batchIds, HashSet(), HashSet(), HashSet(), false)
    }

    private fun done() {
        val conversationId = intent.getStringExtra("PARAM_CONVERSATION_ID")
        // With a conversation id, the picks go to the presenter even when empty; the empty check
        // applies only to a broadcast or a new group.
        when {
            conversationId != null -> presenter.createGroupConversation(conversationId, selected, 1)
            selected.isEmpty() -> showMessage(R.string.select_atleast_one_participant)
            intent.getIntExtra("PARAM_CONVERSATION_TYPE", 0) == AppConstants.ChatType.BROADCAST.value -> {
                // The users themselves go back, not only their ids, in the map's iteration order.
                setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("param_selected", ArrayList(selected.values)))
                finish()
            }
            else -> startActivityForResult(CreateGroupActivity.newIntent(this, ArrayList(selected.keys)), REQUEST_CREATE_GROUP)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CREATE_GROUP && resultCode == Activity.RESULT_OK) {
            // Passes on CreateGroupActivity's data, which carries the new conversation id.
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        if (requestCode == REQUEST_FILTERS && resultCode == Activity.RESULT_OK) {
            batchIds.clear()
            data?.getIntegerArrayListExtra(ShowAllFiltersActivity.PARAM_FILTER_IDS)?.let { batchIds.addAll(it) }
            // If three ids come back, the label reads batches_picked with 3; if none come back, it
            // returns to all_batches.
            binding.tvBatchesLabel.text = if (batchIds.isEmpty()) getString(R.string.all_batches) else getString(R.string.batches_picked, batchIds.size)
            loadUsers()
        }
    }

    /**
     * append comes from the presenter: false replaces the rows, and true adds to them.
     */
    override fun onUsersLoaded(append: Boolean, users: ArrayList<ChatUser>, totalCount: Int, recipientAllowed: Int, showAll: Boolean) {
        adapter.setUsers(append, users)
    }

    override fun onGroupCreated() {
        // Returns the id of the conversation the users were added to.
        setResult(Activity.RESULT_OK, Intent().putExtra("PARAM_CONVERSATION_ID", intent.getStringExtra("PARAM_CONVERSATION_ID")))
        finish()
    }

    /** The batches are picked on ShowAllFiltersActivity, which loads them itself. */
    override fun onFiltersLoaded(isReset: Boolean, filtersData: FiltersData) {
    }

    companion object {
        private const val REQUEST_CREATE_GROUP = 42
        private const val REQUEST_FILTERS = 46

        /** Adds the picked users to this conversation. */
        @JvmStatic
        fun addParticipantsIntent(context: Context, conversationId: String): Intent =
            Intent(context, SelectRecipientActivity::class.java).putExtra("PARAM_CONVERSATION_ID", conversationId)
    }
}

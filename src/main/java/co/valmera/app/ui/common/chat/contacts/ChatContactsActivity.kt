/*
 * Shows the contact list the presenter returns and opens a chat window for a tapped contact.
 * onCreate attaches the presenter before asking for contacts, and the result arrives through
 * setContacts, which replaces the adapter's rows and shows the empty label when there are none;
 * onDestroy detaches the presenter. The chat window gets the contact as a DbParticipant built from
 * its name, user id and image URL.
 */
package co.valmera.app.ui.common.chat.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.contacts.ChatContactsView
import app.chat.contacts.ChatPresenter
import app.ui.binding.ChatContactsBinding
import app.ui.binding.ItemChatContactBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.chat.ChatContact
import co.valmera.app.data.model.chat.DbParticipant
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import java.util.ArrayList
import javax.inject.Inject

/**
 * The users the signed-in user can chat with (ChatContactsPresenter), each with the batches they
 * share; a contact opens the chat window with them ("Participant_Parcel").
 */
class ChatContactsActivity : BaseActivity(), ChatContactsView {

    @Inject
    lateinit var presenter: ChatPresenter<ChatContactsView>

    private lateinit var binding: ChatContactsBinding
    /**
     * Built at field initialisation, before onCreate; the lambda uses the activity only when a row
     * is tapped, by which time the activity has been created.
     */
    private val adapter = ContactAdapter { contact ->
        startActivity(android.content.Intent(this, ChatWindowActivity::class.java)
            .putExtra("Participant_Parcel", DbParticipant(contact.name, contact.userId, contact.imageUrl)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectChatContacts(this)
        binding = ChatContactsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.contacts)
        // The shared search bar is hidden; this list is never filtered.
        binding.commonSearch.root.visibility = View.GONE
        binding.rvChatContacts.adapter = adapter
        presenter.attachView(this)
        presenter.fetchChatContacts()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun setContacts(contacts: ArrayList<ChatContact>) {
        adapter.setContacts(contacts)
        // An empty result shows the no-contacts label; a later non-empty result hides it again.
        binding.tvNoContacts.visibility = if (contacts.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Contact rows: the name and the shared batches. */
    class ContactAdapter(private val onClick: (ChatContact) -> Unit) : RecyclerView.Adapter<ContactAdapter.Holder>() {

        private val contacts = ArrayList<ChatContact>()

        class Holder(val binding: ItemChatContactBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Replaces all rows rather than appending to them.
         */
        fun setContacts(list: List<ChatContact>) {
            contacts.clear()
            contacts.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = contacts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemChatContactBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val contact = contacts[position]
            holder.binding.tvName.text = contact.name
            holder.binding.tvBatches.text = contact.batches
            // The listener is set on every bind, so a recycled row opens the contact it now shows.
            holder.binding.root.setOnClickListener { onClick(contact) }
        }
    }
}

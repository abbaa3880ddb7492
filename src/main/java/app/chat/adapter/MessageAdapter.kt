/*
 * Holds one ordered list of chat messages and binds each one to a two-sided row. Messages whose
 * senderUserId equals the given userId show on the right with a long-press delete hook; all others
 * show on the left with the sender's name. addMessages appends only ids not yet held,
 * markMessagesDeleted flips flags in place, and both refresh the whole list.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChatMessageItemBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse.Message

/**
 * The chat window's messages: the user's own on the right, the others' on the left with the
 * sender's name. A long press on one's own message offers it for deletion; a deleted message
 * keeps its place and says so (chatevents.MessageDeleteHandler marks them).
 */
class MessageAdapter(
    private val userId: Int,
    private val onDeleteRequested: (Message) -> Unit
) : RecyclerView.Adapter<MessageAdapter.MessageHolder>() {

    private val messages = ArrayList<Message>()

    class MessageHolder(val binding: ChatMessageItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Adds the messages not shown yet, in order. */
    fun addMessages(list: List<Message>) {
        // Messages without an id never enter this set, so they are always appended. Example: held
        // ids {a, b} and input [b, c, null-id] add c and the null-id message.
        val known = messages.mapNotNull { it.messageId }.toHashSet()
        val added = list.filter { it.messageId == null || it.messageId !in known }
        if (added.isEmpty()) return
        messages.addAll(added)
        notifyDataSetChanged()
    }

    /**
     * Null when the list is empty or when the newest message has no id.
     */
    fun getLastMessageId(): String? = messages.lastOrNull()?.messageId

    fun markMessagesDeleted(messageIds: List<String>) {
        var changed = false
        for (message in messages) {
            // The in check is a linear scan of messageIds for each message. Already-deleted
            // messages are skipped, so repeating a call causes no refresh.
            if (message.messageId in messageIds && !message.isDeleted) {
                message.isDeleted = true
                changed = true
            }
        }
        if (changed) notifyDataSetChanged()
    }

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder =
        MessageHolder(ChatMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        val message = messages[position]
        val binding = holder.binding
        val own = message.senderUserId == userId
        val text = if (message.isDeleted) binding.root.context.getString(R.string.this_message_was_deleted) else message.message
        binding.messageLayoutRight.visibility = if (own) View.VISIBLE else View.GONE
        binding.messageLayoutLeft.visibility = if (own) View.GONE else View.VISIBLE
        if (own) {
            binding.messageRight.text = text
            binding.timeRight.text = message.createdAt
            // The listener is set again on every bind because holders are reused across positions.
            // It reads isDeleted when pressed, so a message deleted after binding is no longer
            // offered.
            binding.messageContainerRight.setOnLongClickListener {
                if (!message.isDeleted) onDeleteRequested(message)
                true
            }
        } else {
            binding.senderLeft.text = message.senderUserName
            binding.messageLeft.text = text
            binding.timeLeft.text = message.createdAt
        }
    }
}

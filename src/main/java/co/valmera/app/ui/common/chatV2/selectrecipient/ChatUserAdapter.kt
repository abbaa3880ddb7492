/*
 * Keeps no selection of its own: checked and onClick are the owner's lambdas, so the owner's set
 * or map decides each check, and a tap changes that state before the row is redrawn. setUsers
 * replaces or appends the rows and redraws them all.
 */
package co.valmera.app.ui.common.chatV2.selectrecipient

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecipientItemBinding
import co.valmera.app.data.model.chatV2.ChatUser

/**
 * Rows of chat users (item_recipients_item): a tap on a row goes to onClick, the check shows
 * checked(user), and with onRemove the row's remove icon shows.
 */
class ChatUserAdapter(
    private val checked: (ChatUser) -> Boolean,
    private val onClick: (ChatUser) -> Unit,
    private val onRemove: ((ChatUser) -> Unit)? = null
) : RecyclerView.Adapter<ChatUserAdapter.UserHolder>() {

    /**
     * Public so that owners can select every loaded user from it.
     */
    val users = ArrayList<ChatUser>()

    class UserHolder(val binding: RecipientItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setUsers(append: Boolean, list: List<ChatUser>) {
        if (!append) users.clear()
        users.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder =
        UserHolder(RecipientItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: UserHolder, position: Int) {
        val user = users[position]
        holder.binding.tvRecipient.text = user.name
        holder.binding.ivCheck.visibility = if (checked(user)) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener {
            onClick(user)
            // Redrawn after onClick so the check reads the owner's changed state; the holder's
            // current position is used because the row may have moved.
            notifyItemChanged(holder.adapterPosition)
        }
        holder.binding.ivDelete.visibility = if (onRemove != null) View.VISIBLE else View.GONE
        // Without onRemove the icon is gone, and a tap on it does nothing.
        holder.binding.ivDelete.setOnClickListener { onRemove?.invoke(user) }
    }
}

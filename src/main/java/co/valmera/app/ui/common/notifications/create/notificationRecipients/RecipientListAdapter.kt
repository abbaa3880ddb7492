/*
 * Holds the rows to show in recipients and the picks in ticked. setRecipients replaces the rows
 * wholesale but leaves ticked as it is. Whether a row counts as ticked depends on the recipient's
 * equality, not on its position.
 */
package co.valmera.app.ui.common.notifications.create.notificationRecipients

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecipientItemBinding
import co.valmera.app.data.model.notifications.NotificationRecipient

/**
 * Recipients to pick from, one row each by name. While choosing, a tap ticks the row (its check
 * shows, ticked holds the rows); otherwise the tap goes to onRecipientClicked.
 */
class RecipientListAdapter(
    private val choosing: Boolean,
    private val onRecipientClicked: (NotificationRecipient) -> Unit
) : RecyclerView.Adapter<RecipientListAdapter.RecipientViewHolder>() {

    /**
     * Both lists are public and mutable, so a screen can fill ticked from recipients, as
     * select-all does.
     */
    val recipients = ArrayList<NotificationRecipient>()
    val ticked = ArrayList<NotificationRecipient>()

    class RecipientViewHolder(val binding: RecipientItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setRecipients(list: List<NotificationRecipient>) {
        recipients.clear()
        recipients.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = recipients.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder =
        RecipientViewHolder(RecipientItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        val recipient = recipients[position]
        holder.binding.tvRecipient.text = recipient.name
        holder.binding.ivDelete.visibility = View.GONE
        holder.binding.ivCheck.visibility = if (recipient in ticked) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener {
            if (!choosing) return@setOnClickListener onRecipientClicked(recipient)
            // remove returning false means the row was not ticked, so the tap adds it; a second
            // tap removes it again.
            if (!ticked.remove(recipient)) ticked.add(recipient)
            // The position is read when the tap happens, since the position the row was bound at
            // may have shifted.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}

/*
 * Shows a list of recipient strings, each row with a delete icon whose visibility follows one
 * adapter-wide flag. The adapter edits the ArrayList passed to its constructor in place, so
 * updateRecipients and clearRecipients also change the caller's list. Each change redraws all rows
 * through notifyDataSetChanged. A delete tap only reports the row position to DeleteItemListener;
 * the adapter itself removes nothing.
 */
package app.ui.recipients

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecipientItemBinding

class RecipientAdapter(
    private val context: Context,
    private val receipients: ArrayList<String>,
    private var showDeleteIcons: Boolean,
    private val deleteItemListner: DeleteItemListener,
    private val inflater: LayoutInflater = LayoutInflater.from(context)
) : RecyclerView.Adapter<RecipientAdapter.RecipientViewHolder>() {

    /**
     * Overwritten by each onCreateViewHolder. onBindViewHolder reads the holder's own binding, not
     * this field.
     */
    private lateinit var binding: RecipientItemBinding

    inner class RecipientViewHolder(val binding: RecipientItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = receipients.size

    /**
     * Replaces the contents rather than the reference, because the adapter keeps the constructor's
     * list object.
     */
    fun updateRecipients(receipients: ArrayList<String>) {
        this.receipients.clear()
        this.receipients.addAll(receipients)
        notifyDataSetChanged()
    }

    fun clearRecipients() {
        this.receipients.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        with(holder) {
            // The label lets the inner with(binding) block refer to the recipient string itself.
            with(receipients[position]) recipient@{
                with(binding) {
                    tvRecipient.text = this@recipient
                    showDeleteIcons.run {
                        if (this)
                            ivDelete.visibility = View.VISIBLE
                        else
                            ivDelete.visibility = View.GONE
                    }

                    // Reports the position this row was bound at, not the recipient string.
                    ivDelete.setOnClickListener { deleteItemListner.onDelete(position) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder {
        binding = RecipientItemBinding.inflate(inflater, parent, false)
        return RecipientViewHolder(binding)
    }

    /**
     * Changing the flag rebinds every row, so all delete icons switch together.
     */
    fun setShowDeleteIcons(visible: Boolean) {
        this.showDeleteIcons = visible
        notifyDataSetChanged()
    }

    interface DeleteItemListener {
        fun onDelete(position: Int)
    }

}

/*
 * Binds one recipient row as either a numbered item or a larger black description with a check
 * icon. The check icon shows when position isInvalid and the number shows when it isNotInvalid.
 * Text size and color are chosen separately by comparing position with -1.
 */
package app.course

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.payment.di.isInvalid
import app.payment.di.isNotInvalid
import app.payment.di.visibilityOf
import app.ui.binding.RecipientItemBinding
import co.edvin.yaakj.R

class RowViewHolder(val binding : RecipientItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(recipientItem: RecipientItem?) {

        // A null item binds nothing and leaves the row as it was.
        recipientItem?.let {

            binding.tvContentDesc?.text = it.description

            binding.ivCheck.visibility = visibilityOf(it.position.isInvalid)
            binding.tvContentPosition.visibility = visibilityOf(it.position.isNotInvalid)
            // The number is always written with a trailing period, e.g. position 3 gives "3.",
            // even when its view is hidden.
            binding.tvContentPosition?.text = "${it.position}."

            // Only -1 gets the 16sp black description; every other value gets 14sp text in the
            // shared gray color on both views.
            if (it.position != -1) {
                binding.tvContentDesc.textSize = 14f
                binding.tvContentPosition.textSize = 14f
                binding.tvContentDesc.setTextColor(ContextCompat.getColor(itemView.context,R.color.color_DE333333))
                binding.tvContentPosition.setTextColor(ContextCompat.getColor(itemView.context,R.color.color_DE333333))
            } else {
                binding.tvContentDesc.textSize = 16f
                binding.tvContentDesc.setTextColor(ContextCompat.getColor(itemView.context,com.otpless.R.color.black))
            }
        }
    }
}

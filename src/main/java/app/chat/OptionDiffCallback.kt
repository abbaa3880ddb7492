/*
 * DiffUtil callback for options. Items count as the same when equals() holds, and contents count
 * as the same when their index values match.
 */
package app.chat

import androidx.recyclerview.widget.DiffUtil
import co.valmera.app.data.model.antmedia.OptionData

class OptionDiffCallback : DiffUtil.ItemCallback<OptionData>() {
    override fun areItemsTheSame(oldItem: OptionData, newItem: OptionData): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: OptionData, newItem: OptionData): Boolean = oldItem.index == newItem.index

}

/*
 * Fills one terms row with its adapter position as a numbered bullet, followed by the term text.
 */
package app.dialogs

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TermsItemBinding

class TermsItemViewHolder(private val binding: TermsItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(listItem: String, position: Int){
        binding.tvBullet.text = "$position. "
        binding.tvTermsPointer.text  = listItem
    }
}

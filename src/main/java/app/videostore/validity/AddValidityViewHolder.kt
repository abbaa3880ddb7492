/*
 * Binds the list row that starts adding a validity.
 */
package app.videostore.validity

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddValidityItemBinding

class AddValidityViewHolder(
    private val binding: AddValidityItemBinding,
    private val listener: MultipleValidityListener,
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind() {
        // Each bind replaces the click handler, so a recycled row keeps only one.
        itemView.setOnClickListener { listener.onAddValidity() }
    }

}

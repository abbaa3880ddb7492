/*
 * Holds the header row of a list and shows a given description in it, with a line break appended.
 */
package app.dialogs

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TermsConditionsHeaderBinding

class DescriptionViewHolder(var binding: TermsConditionsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindDescription(desc: String) {
        binding.descriptionText.text = "$desc\n"
    }
}

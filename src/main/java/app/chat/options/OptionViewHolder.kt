/*
 * Binds one selectable option chip in a RecyclerView and toggles it on tap. bind first styles the
 * row from the entry's own isSelected flag, because a recycled holder may still show the previous
 * entry's look. A tap asks the owner's callback for the new state, records it in this holder's set
 * and restyles the row. updateSelection also writes the state back to the entry, so the next bind
 * shows the same style.
 */
package app.chat.options

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OptionsItemBinding
import co.valmera.app.data.model.feedback.Option
import app.constants.ViewUtils

class OptionViewHolder(
    private val binding: OptionsItemBinding,
    private val itemClickedCallback: (Option, Int) -> Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Per-holder record of the options tapped on through this holder; updateSelection reads it to
     * decide the style.
     */
    private val selectedOptions = HashSet<Option>()

    fun bind(entry: Option) {
        applySelectionStyle(entry, binding)
        binding.tvName.text = entry.name

        binding.root.setOnClickListener {
            // The callback reports whether the option is now selected
            if (itemClickedCallback(entry, bindingAdapterPosition)) {
                selectedOptions.add(entry)
            } else {
                selectedOptions.remove(entry)
            }
            updateSelection(entry, binding)
        }
    }

    /**
     * Keep the colours and drawables here identical to those in updateSelection, or a rebound row
     * will look different from a freshly tapped one.
     */
    private fun applySelectionStyle(entry: Option, binding: OptionsItemBinding) {
        if (entry.isSelected) {
            // Reapply your "selected" UI (e.g., fill background, white text)
            ViewUtils.setTextColorSafe(
                binding.tvName, "#FFFFFF", "#FFFFFF"
            )
            binding.containerLayout.background =
                ContextCompat.getDrawable(binding.root.context, co.edvin.yaakj.R.drawable.shape_rectangle_filled_dark_blue_solid_r4)
        } else {
            // Default "unselected" UI (outlined background, blue text)
            ViewUtils.setTextColorSafe(
                binding.tvName, "#00688F", "#00688F"
            )
            binding.containerLayout.background =
                ContextCompat.getDrawable(binding.root.context, co.edvin.yaakj.R.drawable.shape_rectangle_filled_dark_blue_outline_r4)
        }
    }

    /**
     * Unlike applySelectionStyle, this also sets entry.isSelected, which is what keeps the look
     * consistent after the row is scrolled away and rebound.
     */
    private fun updateSelection(entry: Option, binding: OptionsItemBinding) {
        if (selectedOptions.contains(entry)) {
            entry.isSelected = true
            ViewUtils.setTextColorSafe(
                binding.tvName, "#FFFFFF", "#FFFFFF"
            )
            binding.containerLayout.background =
                ContextCompat.getDrawable(binding.root.context, co.edvin.yaakj.R.drawable.shape_rectangle_filled_dark_blue_solid_r4)
        } else {
            entry.isSelected = false
            // Reset visual state
            ViewUtils.setTextColorSafe(
                binding.tvName, "#00688F","#00688F"
            )
            binding.containerLayout.background =
                ContextCompat.getDrawable(binding.root.context, co.edvin.yaakj.R.drawable.shape_rectangle_filled_dark_blue_outline_r4)
        }
    }
}

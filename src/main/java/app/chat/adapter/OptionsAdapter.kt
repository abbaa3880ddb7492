/*
 * Shows feedback options in a RecyclerView and tracks which ones the user picked. Each holder gets
 * a click handler that updates the shared selection set, reports it through the callback and
 * returns whether the clicked option ends up selected. In single-select mode the handler first
 * clears every other option.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.options.OptionViewHolder
import co.valmera.app.data.model.feedback.Option
import app.ui.binding.OptionsItemBinding

class OptionsAdapter(
    private var options: ArrayList<Option>,
    private val multiSelect: Boolean,
    private val optionSelectedCallBack: (HashSet<Option>, Int) -> Unit
) : RecyclerView.Adapter<OptionViewHolder>() {
    private val selectedOptions = HashSet<Option>()
    override fun getItemCount(): Int {
        return options.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return OptionViewHolder(OptionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) { option: Option, position: Int ->
            // Single selection: clear every other option before toggling this one
            if (!multiSelect) {
                // Example: option 0 is selected and option 2 is tapped, so option 0 is unmarked
                // and removed, then option 2 is added and the callback sees only option 2.
                options.withIndex().forEach { (index, option1) ->
                    if (position != index) {
                        option1.setSelected(false)
                        if (selectedOptions.contains(option1)) {
                            selectedOptions.remove(option1)
                        }
                    }
                }
                notifyDataSetChanged()
            }

            // Tapping an option that is already selected removes it, so even in single-select mode
            // the set can become empty.
            if (selectedOptions.contains(option)) {
                selectedOptions.remove(option)
            } else {
                selectedOptions.add(option)
            }
            // The same set instance is passed on every click, not a copy.
            optionSelectedCallBack(selectedOptions, position)
            return@OptionViewHolder selectedOptions.contains(option)
        }
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = options[position]
        holder.bind(item)
    }

    fun updateOptions(_options: ArrayList<Option>) {
        // The selection is reset along with the list so no option from the old list stays
        // selected.
        options.clear()
        selectedOptions.clear()
        options = _options
        notifyDataSetChanged()
    }
}

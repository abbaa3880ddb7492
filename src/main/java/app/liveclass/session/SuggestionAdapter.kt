/*
 * Shows a list of strings in a RecyclerView, one SuggestionItemBinding row per string.
 * onCreateViewHolder inflates the row, and onBindViewHolder passes the string at that position to
 * the holder, which puts it into tvSuggestion.
 */
package app.liveclass.session

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SuggestionItemBinding

class SuggestionAdapter(private var suggestions :List<String>) : RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder>() {

    override fun getItemCount(): Int {
        return suggestions.size
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(suggestions[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SuggestionAdapter.SuggestionViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = SuggestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SuggestionViewHolder(binding)
    }

    inner class SuggestionViewHolder(val binding: SuggestionItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The string is shown as given, with no formatting.
         */
        fun bind(time : String){
            with(binding){
                tvSuggestion.text = time
            }
        }
    }
}

/*
 * Feeds a RecyclerView from a string list whose first entry is drawn as a header and the rest as
 * numbered terms rows. getItemViewType picks the type by position alone, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder casts the holder back to that type. A null
 * list yields zero rows.
 */
package app.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TermsConditionsHeaderBinding
import app.ui.binding.TermsItemBinding

class TermsAdapter(private var items: ArrayList<String>? = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * The item at position p is passed with p as its number, so with the header at 0 the terms
     * read "1. ", "2. " and so on.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            ONE -> {
                items?.let {
                    (holder as TermsItemViewHolder).bindItem(it[position], position)
                }
            }
            ZERO -> {
                // A null list falls back to an empty header text.
                val description = items?.get(position) ?: ""
                (holder as DescriptionViewHolder).bindDescription(description)
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TermsAdapter.ZERO -> {
                val headerBinding = TermsConditionsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DescriptionViewHolder(headerBinding)
            }
            TermsAdapter.ONE -> {
                val binding = TermsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TermsItemViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    /**
     * Position 0 is always the header, whatever its text. For example, a three-item list gives the
     * types 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return ZERO
        }
        return ONE
    }

    companion object {
        const val ZERO = 0
        const val ONE = 1
    }
}

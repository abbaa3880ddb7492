/*
 * Binds a list of NameId options to rows, showing each name and using its isSelected flag as the
 * row's selected state.
 */
package co.valmera.app.ui.common.videostore.editCourse

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.base.NameId
import co.edvin.yaakj.R

/**
 * The options of a filter sheet. A tap hands the option's id, as text, to onSelected; with
 * multiSelect the option's own selection is toggled first.
 */
class FilterAdapter(
    private val context: Context?,
    private val items: ArrayList<NameId>,
    private val multiSelect: Boolean,
    private val onSelected: (String) -> Unit
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_filter_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        // Falls back to the parent's context when none was given, so a null context is allowed.
        val view = LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_filter_option, parent, false)
        return FilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = items[position]
        holder.nameView.text = item.name
        holder.itemView.isSelected = item.isSelected
        holder.itemView.setOnClickListener {
            // In single-select mode the item's flag is left alone and the caller decides what the
            // id means. In multi-select the flag flips and only that row is bound again, at the
            // position captured when it was bound.
            if (multiSelect) {
                item.setIsSelected(!item.isSelected)
                notifyItemChanged(position)
            }
            onSelected(item.id.toString())
        }
    }

    override fun getItemCount(): Int = items.size
}

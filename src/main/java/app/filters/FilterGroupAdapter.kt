/*
 * Shows a vertical list of filter groups, each row with a header, a see-all link, a reset link and
 * a nested option list. Every bind builds a fresh FilterOptionAdapter for the row and seeds it
 * from the group's stored selection and range. This adapter is registered as that option adapter's
 * OptionListener. Option taps come back through onItemSelected and onRangeChanged, which write
 * into the GenericFilterModel held in groups. Selection changes then rebind the row, so the nested
 * list is rebuilt from the model. See-all and reset taps are passed up to the GroupListener.
 */
package app.filters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.ui.binding.FilterHeaderBinding
import app.constants.ViewUtils
import co.valmera.app.data.model.base.NameId

class FilterGroupAdapter(
    private var listener: GroupListener
) : RecyclerView.Adapter<FilterGroupAdapter.GroupViewHolder>(), FilterOptionAdapter.OptionListener {
    /**
     * Owned copy of the groups. setGroups refills it and the option callbacks change its elements
     * in place, so every rebind reads selection state from here.
     */
    private var groups = arrayListOf<GenericFilterModel>()


    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onBindViewHolder(holder: GroupViewHolder, index: Int) {
        bindGroup(holder, index)
    }

    @SuppressLint("SetTextI18n")
    private fun bindGroup(holder: GroupViewHolder, index: Int) {
        val group = groups[index]
        holder.headerView.text = group.name
        holder.seeAllView.text = "SEE ALL"
        // Elvis binds tighter than >, so a null list counts as 0. For example, count 12 with 5
        // listed items shows the link, while count 5 with 5 items hides it.
        holder.seeAllView.visibility = if (group.count > group.list?.size ?: 0) View.VISIBLE else View.GONE
        holder.seeAllView.setOnClickListener {
            listener.onFilterClicked(index, group)
        }
        // The nested list is always shown here; its adapter is set below.
        ViewUtils.setVisible(holder.filtersList, true)
        holder.resetView.setOnClickListener {
            listener.onResetClicked()
        }

        // Unknown or missing type strings fall back to the checkbox layout. A null list leaves the
        // nested RecyclerView with whatever adapter the recycled holder already had.
        group.list?.let { items ->
            val inputType = when (group.type) {
                "radio" -> AppConstants.InputType.RADIO
                "check" -> AppConstants.InputType.CHECK
                "range" -> AppConstants.InputType.RANGE
                else -> AppConstants.InputType.CHECK
            }
            val optionAdapter = FilterOptionAdapter(index, true, inputType, items, this)
            optionAdapter.restoreSelected(group.selectedItems)
            optionAdapter.setMinValue(group.min)
            optionAdapter.setMaxValue(group.max)
            holder.filtersList.layoutManager = LinearLayoutManager(holder.itemView.context)
            holder.filtersList.adapter = optionAdapter
        }

    }

    inner class GroupViewHolder(
        val binding: FilterHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val headerView: TextView = binding.headerText
        val seeAllView: TextView = binding.optionHeaderRightText
        val resetView: TextView = binding.optionHeaderBelowText
        val filtersList: RecyclerView = binding.filtersRecycler
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return GroupViewHolder(
            FilterHeaderBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    fun setGroups(data: ArrayList<GenericFilterModel>) {
        groups.clear()
        groups.addAll(data)
        notifyDataSetChanged()
    }

    interface GroupListener {
        fun onFilterClicked(index: Int, filter: GenericFilterModel)
        fun onResetClicked()
    }


    /**
     * For radio the map keeps at most one entry: picking id 7 clears the map and then stores 7,
     * whatever the selected flag says. For check, the item is added or removed by id. Range and
     * other types change nothing here, but the row is still rebound.
     */
    override fun onItemSelected(index: Int, selectedItem: NameId, selected: Boolean) {
        if (groups[index].type.equals("radio", true)) {
            groups[index].selectedItems.clear()
            groups[index].selectedItems[selectedItem.id] = selectedItem
        } else if (groups[index].type.equals("check", true)) {
            if (selected) {
                groups[index].selectedItems[selectedItem.id] = selectedItem
            } else {
                groups[index].selectedItems.remove(selectedItem.id)
            }
        }
        notifyItemChanged(index)
    }

    /**
     * Stores the slider values without notifying, so the row isn't rebuilt while the user drags.
     * The next bind passes min and max back into the new option adapter.
     */
    override fun onRangeChanged(index: Int, min: Int, max: Int, availableMin: Int, availableMax: Int) {
        if (groups[index].type.equals("range", true)) {
            groups[index].min = min
            groups[index].max = max
            groups[index].availableMin = availableMin
            groups[index].availableMax = availableMax
        }
    }
}

/*
 * Tracks checked filter rows by item id rather than by position, so checks survive reordering and
 * recycling. Row clicks and bulk calls change selectedIds, then updateSelectionState reports the
 * selected count and the all-selected flag to the FilterInteraction given to setInteraction.
 * restoreSelection merges saved ids and moves checked items to the top. showAll decides whether
 * rows past the fifth are shown.
 */
package app.di.mvp

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.edvin.yaakj.R
import java.util.Locale

@SuppressLint("UseSparseArrays")
class FilterAdapter : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    private var items: MutableList<MyBottomSheetDTO> = mutableListOf()
    /**
     * getSelectedIds returns this set itself, so callers share it with the adapter.
     */
    private var selectedIds = hashSetOf<Int>()
    private var interaction: FilterInteraction? = null
    var showAll: Boolean = false
    var selectedNames = hashSetOf<String>()

    class FilterViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var nameView = item.findViewById<TextView>(R.id.tv_batch_name)
        var checkBox = item.findViewById<CheckBox?>(R.id.cb_batch)
    }

    // Only the first five items are shown until the list is expanded
    override fun getItemCount(): Int {
        // With 8 items this gives 5 while collapsed and 8 after toggleShowAll; with 3 items it
        // gives 3 either way.
        return if (items.size > 5) {
            if (showAll) items.size else 5
        } else {
            items.size
        }
    }

    fun clearSelection() {
        selectedIds.clear()
        updateSelectionState()
        notifyDataSetChanged()
    }

    fun selectAll() {
        // This includes items past the fifth, which are hidden while the list is collapsed.
        items.forEach { selectedIds.add(it.id) }
        updateSelectionState()
        notifyDataSetChanged()
    }

    fun deselectAll() {
        selectedIds.clear()
        updateSelectionState()
        notifyDataSetChanged()
    }

    fun isShowAll(): Boolean {
        return showAll
    }

    fun getSelectedIds(): HashSet<Int> {
        return selectedIds
    }

    fun setItems(data: List<MyBottomSheetDTO>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun toggleShowAll() {
        showAll = !showAll
        notifyDataSetChanged()
    }

    fun setInteraction(interaction: FilterInteraction) {
        this.interaction = interaction
    }

    interface FilterInteraction {
        fun onSelectedCountChanged(count: Int)
        fun onAllSelectedChanged(allSelected: Boolean)
    }

    fun updateSelectionState() {
        if (items.isNullOrEmpty()) {
            interaction?.onAllSelectedChanged(false)
            interaction?.onSelectedCountChanged(selectedIds.size)
            return
        }
        var allSelected = true
        for (item in items) {
            when {
                // Ids of unchecked items are dropped, but ids that match no item are never touched
                // and still count in selectedIds.size.
                selectedIds.contains(item.id) -> selectedIds.add(item.id)
                else -> {
                    allSelected = false
                    selectedIds.remove(item.id)
                }
            }
            // These callbacks fire once per item inside the loop, and only the last call carries
            // the flag for the whole list.
            interaction?.onAllSelectedChanged(allSelected)
            interaction?.onSelectedCountChanged(selectedIds.size)
        }
    }

    fun restoreSelection(selectedBatches: HashSet<Int>) {
        selectedIds.addAll(selectedBatches)
        val temp = mutableListOf<MyBottomSheetDTO>()
        temp.addAll(items)
        // temp holds the same objects as items, so isSelected is also set on the adapter's own
        // items.
        temp.forEach { bs ->
            when {
                selectedIds.contains(bs.id) -> bs.isSelected = true
                else -> bs.isSelected = false
            }
        }
        // Alphabetical first, then a stable sort puts selected items on top
        temp.sortWith { a, b ->
            val labelA = a.title.orEmpty().lowercase(Locale.getDefault())
            val labelB = b.title.orEmpty().lowercase(Locale.getDefault())
            labelA.compareTo(labelB)
        }

        // Titles b (checked), A and c (checked) sort to A, b, c and then to b, c, A, because true
        // compares after false and b is compared to a.
        temp.sortWith { a, b ->
            b.isSelected compareTo a.isSelected
        }
        items.clear()
        items.addAll(temp)
        updateSelectionState()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = items[position]
        holder.nameView?.text = item.title
        // The tap toggles against the box's current state, then rebinds the row so the box is
        // redrawn from selectedIds.
        holder.nameView?.setOnClickListener {
            when {
                holder.checkBox?.isChecked == false -> {
                    selectedIds.add(item.id)
                }
                else -> {
                    selectedIds.remove(item.id)
                }
            }
            notifyItemChanged(position)
            updateSelectionState()
        }
        // The listener is cleared first because a recycled holder still has the previous item's
        // listener, and setting isChecked would fire it.
        holder.checkBox?.setOnCheckedChangeListener(null)
        holder.checkBox?.isChecked = selectedIds.contains(item.id)
        // position is fixed at bind time and is the row passed to notifyItemChanged.
        holder.checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            when {
                isChecked -> selectedIds.add(item.id)
                else -> selectedIds.remove(item.id)
            }
            notifyItemChanged(position)
            updateSelectionState()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_payment_filter_batch_item, parent, false)
        )
    }

}

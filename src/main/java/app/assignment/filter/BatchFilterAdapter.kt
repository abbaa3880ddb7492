/*
 * Lists batches with a checkbox each so the user can pick a set of batch ids, and reports to a
 * BatchSelectionListener whether every batch is picked and how many ids are selected. The
 * selection lives in selectedBatchIds and is kept across setBatches; name taps, checkbox toggles,
 * selectAll, deselectAll, clearSelection and setSelectedBatchIds all change it and then call
 * updateSelectionState. With more than five batches only the first five show until toggleExpanded
 * is called.
 */
package app.assignment.filter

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
class BatchFilterAdapter : RecyclerView.Adapter<BatchFilterAdapter.BatchViewHolder>() {

    private val batches = mutableListOf<MyBottomSheetDTO>()
    private var listener: BatchSelectionListener? = null

    /**
     * May hold ids that match no current batch, since setSelectedBatchIds merges in whatever it is
     * given; the count sent to the listener is this set's size.
     */
    private val selectedBatchIds = hashSetOf<Int>()
    private val selectedKeys = hashSetOf<String>()
    private var expanded = false

    fun toggleExpanded() {
        expanded = !expanded
        notifyDataSetChanged()
    }

    /**
     * With 8 batches this returns 5 while collapsed and 8 when expanded; with 5 or fewer every
     * batch shows either way.
     */
    override fun getItemCount(): Int {
        return if (batches.size > 5) {
            if (expanded) batches.size else 5
        } else {
            batches.size
        }
    }

    /**
     * isAllSelected is true only when every batch id is in the set, and true for an empty list;
     * the add and remove calls leave the set as it was.
     */
    fun updateSelectionState() {
        val isAllSelected = batches.all {
            if (selectedBatchIds.contains(it.id)) {
                selectedBatchIds.add(it.id)
                true
            } else {
                selectedBatchIds.remove(it.id)
                false
            }
        }
        println(" isAllSelected $isAllSelected")
        listener?.onAllSelectionChanged(isAllSelected)

        listener?.onSelectedCountChanged(selectedBatchIds.size)
    }


    fun clearSelection() {
        println(" clearBatchIds ")
        selectedBatchIds.clear()
        updateSelectionState()
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own set rather than a copy, so a caller that changes it changes the
     * selection.
     */
    fun getSelectedBatchIds(): HashSet<Int> {
        return selectedBatchIds
    }

    fun isExpanded() = expanded

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {

        val batch = batches[position]

        holder.nameView?.apply {
            text = batch.title

            // Tapping the name flips the selection based on the checkbox's current state, not on
            // the set.
            setOnClickListener {

                if (holder.checkBox?.isChecked == false) {
                    selectedBatchIds.add(batch.id)
                } else {
                    selectedBatchIds.remove(batch.id)
                }

                notifyItemChanged(position)
                updateSelectionState()
            }
        }

        holder.checkBox?.apply {
            // The listener is removed before isChecked is set, so restoring a reused row's state
            // is not taken as a user toggle.
            setOnCheckedChangeListener(null)
            isChecked = selectedBatchIds.contains(batch.id)
            setOnCheckedChangeListener { buttonView, isChecked ->

                if (isChecked) {
                    selectedBatchIds.add(batch.id)
                } else {
                    selectedBatchIds.remove(batch.id)
                }

                notifyItemChanged(position)
                updateSelectionState()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_payment_filter_batch_item, parent, false)

        return BatchViewHolder(view)
    }


    fun selectAll() {
        batches.map { batch ->
            selectedBatchIds.add(batch.id)
        }

        updateSelectionState()
        notifyDataSetChanged()
    }

    fun deselectAll() {

        selectedBatchIds.clear()
        updateSelectionState()

        notifyDataSetChanged()

    }

    fun setBatches(data: List<MyBottomSheetDTO>) {
        this.batches.clear()
        this.batches.addAll(data)
        notifyDataSetChanged()
    }

    fun setInteraction(interaction: BatchSelectionListener) {
        this.listener = interaction
    }

    /**
     * Merges the given ids into the selection, sorts batches by title ignoring case, then, through
     * a second stable sort, moves selected ones to the front: titles b (picked), A, c (picked) end
     * up as b, c, A.
     */
    fun setSelectedBatchIds(selectedBatches: HashSet<Int>) {

        selectedBatchIds.addAll(selectedBatches)

        val list = mutableListOf<MyBottomSheetDTO>()
        list.addAll(batches)

        list.map { batch ->
            if (selectedBatchIds.contains(batch.id))
                batch.isSelected = true
            else batch.isSelected = false
        }

        list.sortWith { batch1, batch2 ->
            batch1.title.orEmpty().lowercase(Locale.getDefault()).compareTo(batch2.title.orEmpty().lowercase(Locale.getDefault()))
        }
        list.sortWith { batch1, batch2 ->
            batch2.isSelected.compareTo(batch1.isSelected)
        }

        // setBatches clears batches again before copying from list, which works because list is a
        // separate copy.
        batches.clear()
        batches.addAll(list)

        setBatches(list)
        updateSelectionState()

        notifyDataSetChanged()
    }


    class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val nameView: TextView? = itemView.findViewById(R.id.tv_batch_name)
        val checkBox: CheckBox? = itemView.findViewById(R.id.cb_batch)

    }

    interface BatchSelectionListener {
        fun onAllSelectionChanged(isSelected: Boolean)

        fun onSelectedCountChanged(size: Int)
    }
}

/*
 * Shows a list of batch progress rows. Each row is inflated from item_batch_progress and bound by
 * BatchViewHolder, which receives canManage and the current click listener.
 */
package app.batch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.edvin.yaakj.R

/**
 * A student's batches with their attendance progress; canManage shows every row's options menu.
 */
class BatchListAdapter(private val canManage: Boolean) : RecyclerView.Adapter<BatchViewHolder>() {

    /**
     * The adapter's own list. updateBatches copies the caller's items into it, so later changes to
     * the caller's list show only after another update.
     */
    private val batches = ArrayList<BatchProgressModel>()
    /**
     * May stay null. Whatever value it holds is handed to each holder when that row is bound.
     */
    private var listener: BatchClickListener? = null

    interface BatchClickListener {
        fun onBatchClick(isActive: Boolean, batchCode: String?)
        fun onBatchOptionsClick(batchId: Int, batchCode: String, isActive: Int, createdDate: String?)
    }

    fun setListener(listener: BatchClickListener?) {
        this.listener = listener
    }

    /**
     * Replaces every row and redraws the whole list. Passing an empty list clears the screen.
     */
    fun updateBatches(batches: ArrayList<BatchProgressModel>) {
        this.batches.clear()
        this.batches.addAll(batches)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_batch_progress, parent, false)
        // canManage is fixed when the adapter is built, so every holder gets the same value.
        return BatchViewHolder(view, canManage)
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        holder.bindBatch(batches[position], listener)
    }

    override fun getItemCount(): Int = batches.size
}

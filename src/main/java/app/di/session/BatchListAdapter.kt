/*
 * Shows batch entries as RecyclerView rows and passes the tapped row's batch to one optional
 * listener. onCreateViewHolder inflates each row's binding, onBindViewHolder fills it from the
 * backing list, and updateBatches replaces or extends that list and then rebinds every row. Until
 * setListener gives a non-null listener, taps do nothing.
 */
package app.di.session

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBatchListBinding
import co.valmera.app.data.model.batchV2.BatchesListingModel
import app.constants.ViewUtils
import app.payment.di.visibilityOf

class BatchListAdapter constructor(
    private var context: Context, private var batchList: ArrayList<BatchesListingModel.BatchNew>
) : RecyclerView.Adapter<BatchListAdapter.BatchViewHolder>() {

    private var listener: OnBatchClickListener? = null

    interface OnBatchClickListener {
        fun onBatchSelected(batch: BatchesListingModel.BatchNew)
    }

    inner class BatchViewHolder(val binding: ItemBatchListBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun getItemCount(): Int = batchList.size

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch = batchList[position]

        holder.binding.tvBatchName.text = batch.name
        holder.binding.tvOwnerName.text = batch.ownerName

        // TextUtils.isEmpty is true for both null and "", so the label shows only when there is
        // text. GONE removes its space so rows without a label leave no blank gap.
        if (!TextUtils.isEmpty(batch.labelDesc)) {
            holder.binding.tvLabel.visibility = View.VISIBLE
            holder.binding.tvLabel.text = batch.labelDesc
        } else holder.binding.tvLabel.visibility = View.GONE

        ViewUtils.loadUserPlaceholder(holder.binding.ivTutorImage, batch.tutorImageUrl, batch.ownerName)

        // The footer is only shown below the last item
        holder.binding.layoutFooter.root.visibility = (position == batchList.size - 1).visibilityOf()
        // The position is captured when the row is bound, and handleItemClick uses it to look the
        // batch up again in batchList.
        holder.binding.layoutBatchItem.setOnClickListener { handleItemClick(position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemBatchListBinding.inflate(inflater, parent, false)

        return BatchViewHolder(binding)
    }

    private fun handleItemClick(position: Int, view: View) {
        // A tap is dropped when no listener is set or when the position is
        // RecyclerView.NO_POSITION.
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener?.onBatchSelected(batchList[position])
        }
    }

    fun setListener(listener: OnBatchClickListener?) { this.listener = listener }

    /**
     * With resetList true, the old rows are cleared and the new ones replace them. With false or
     * null, the new rows are appended, so 30 rows plus 30 gives 60. Because notifyDataSetChanged
     * rebinds every row, the footer moves to the new last row.
     */
    fun updateBatches(batchList: ArrayList<BatchesListingModel.BatchNew>, resetList: Boolean?) {
        if (resetList != null && resetList) this.batchList.clear()
        else if (this.batchList.isEmpty()) this.batchList = ArrayList()

        this.batchList.addAll(batchList)
        notifyDataSetChanged()
    }
}

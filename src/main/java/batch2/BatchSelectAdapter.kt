/*
 * Lists batches with a round marker per row; tapping the marker flips that batch's isSelected flag
 * on the model itself and redraws every row. Selection lives only in the BatchList objects of the
 * list passed in, so getBatchList hands back that same list with current flags. setAllSelected
 * sets the flag on every entry at once. Entries must not be null, since binding and selecting all
 * dereference them with !!.
 */
package batch2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.ErrorLogger
import co.valmera.app.data.model.batch.list.BatchList
import co.edvin.yaakj.R
import java.util.ArrayList

class BatchSelectAdapter(context: Context, batchList: ArrayList<BatchList?>) :
    RecyclerView.Adapter<BatchSelectAdapter.BatchViewHolder>() {

    private var batches: ArrayList<BatchList?>
    private var inflater: LayoutInflater? = null
    private var context: Context

    init {
        this.context = context
        this.batches = batchList
        this.inflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        // The inflater is set in init, so the !! cannot fail here.
        val view: View = inflater!!.inflate(R.layout.item_select_single, parent, false)
        return BatchViewHolder(view)
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batchList = batches[position]

        holder.nameView.text = batchList!!.name
        // Selected batches get the filled green circle, others the white circle with gray outline.
        if (batchList.isSelected) holder.selectedLayout.setBackgroundDrawable(
            ErrorLogger.getDrawable(R.drawable.shape_circle_filled_green, context)) else holder.selectedLayout.setBackgroundDrawable(
            ErrorLogger.getDrawable(R.drawable.shape_circle_filled_white_gray_outline, context))
        // Set again on every bind so a recycled holder toggles the batch it now shows.
        holder.selectedLayout.setOnClickListener {
            batchList.isSelected = !batchList.isSelected
            // A full refresh redraws the tapped row's marker along with all others.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return batches.size
    }

    /**
     * Returns the adapter's own list, so callers see and can change the live selection state.
     */
    fun getBatchList(): ArrayList<BatchList?> {
        return batches
    }

    fun setAllSelected(selected: Boolean) {
        for (list in batches) list!!.isSelected = selected
        notifyDataSetChanged()
    }

    inner class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView
        val selectedLayout: RelativeLayout

        init {
            nameView = itemView.findViewById<View>(R.id.tv_name) as TextView
            selectedLayout = itemView.findViewById<View>(R.id.rl_selected) as RelativeLayout

            itemView.setOnClickListener { view: View? ->
                val position = adapterPosition
            }
        }
    }
}

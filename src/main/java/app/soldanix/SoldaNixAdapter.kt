/*
 * Binds a mutable list of order-settings tabs to RecyclerView rows, each with a label and an
 * on/off switch, and reorders that same list in place when rows are dragged. Drag callbacks from
 * an item-touch helper move entries, and switch changes write 1 or 0 into each entry's active
 * flag, so getSoldaNix returns the edited order and states for saving. updateItemIndicator styles
 * the row last handed to it, hiding the drag icon and indicator at position 0.
 */
package app.soldanix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.edvin.yaakj.R
import itemtouch.ItemTouchHelperAdapter
import java.util.ArrayList

class SoldaNixAdapter(
        var context: Context,
        var soldanix: ArrayList<SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel>
): RecyclerView.Adapter<SoldaNixAdapter.BatchTabViewHolder>(),ItemTouchHelperAdapter {
    /**
     * Last holder passed to updateItemIndicator, reused whenever a later call passes null.
     */
    var holder : RecyclerView.ViewHolder? = null

    override fun getItemCount(): Int {
        return soldanix.size
    }

    override fun onItemMove(fromPosition: RecyclerView.ViewHolder, toPosition: RecyclerView.ViewHolder)
            : Boolean {
        // Read before the move, because the removal below shifts later indices.
        val data = soldanix[fromPosition.adapterPosition]

        // Compares the holders themselves, so the list changes only when the drop target is a
        // different row.
        if (fromPosition != toPosition) {
            // Remove then insert at the target index: for [A,B,C] dragged from 0 to 2, removal
            // gives [B,C] and insertion gives [B,C,A].
            soldanix.removeAt(fromPosition.adapterPosition)
            soldanix.add(toPosition.adapterPosition, data)
            // Tells the RecyclerView about the move so it animates the row instead of rebinding
            // the whole list.
            notifyItemMoved(fromPosition.adapterPosition, toPosition.adapterPosition)
        }
        // Returns true even when the source and target are the same row.
        return true
    }


    /**
     * A non-null holder is stored first, so a call with null falls back to the previously stored
     * row.
     */
    override fun updateItemIndicator(holder: RecyclerView.ViewHolder?,position: Int) {
        if(holder!=null){
            this.holder = holder
        }

        // Throws if this is called with null before any holder has ever been stored.
        val holder = this.holder!!

        if(position==0){// first tab: hide the indicator and the drag handle
            holder.itemView.findViewById<View>(R.id.v_batch_tabs_indicator).visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.iv_batch_tabs_icon).visibility = View.GONE
        }
        else{
            holder.itemView.findViewById<ImageView>(R.id.iv_batch_tabs_icon).setImageResource(R.drawable.ic_hamburger_menu)
            holder.itemView.findViewById<View>(R.id.v_batch_tabs_indicator).visibility = View.VISIBLE
            holder.itemView.findViewById<View>(R.id.iv_batch_tabs_icon).visibility = View.VISIBLE
        }

    }


    fun getSoldaNix() : ArrayList<SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel>{
        return soldanix
    }

    override fun onBindViewHolder(holder: BatchTabViewHolder, position: Int) {
        val batchTab = soldanix[position]
        // Clears any listener left from a recycled row so that setting isChecked during binding
        // does not write into a tab.
        holder.toggleSwitch.setOnCheckedChangeListener(null)


        // a tab with id Int.MAX_VALUE is shown disabled and cannot be toggled
        if (batchTab.getId()?.toInt() == Int.MAX_VALUE){
            holder.parentLayout.isEnabled = false
            holder.parentLayout.alpha = 0.5f
            holder.toggleSwitch.visibility = View.GONE
        }else {
            holder.parentLayout.isEnabled = true
            holder.parentLayout.alpha = 1f
            holder.toggleSwitch.visibility = View.VISIBLE
            // The icon is hidden on enabled rows; disabled rows keep whatever visibility the icon
            // already had.
            holder.iconView.visibility = View.GONE

            // The switch is on only when active is exactly 1; null or any other value leaves it
            // off.
            holder.toggleSwitch.isChecked = batchTab.isActive()?.toInt() == 1

            // The holder's current position is read on each toggle, so a row dragged without
            // being rebound still updates its own tab.
            holder.toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    setTabActive(currentPosition,buttonView,isChecked)
                }
            }
        }

        holder.labelView.isAllCaps = true
        holder.labelView.text = batchTab.getLabel()

        // Also runs on disabled rows and turns the switch on for anything except 0, including
        // null. On enabled rows the listener is already attached, so an active value of 2 or null
        // flips the switch from off to on and stores 1.
        holder.toggleSwitch.isChecked = batchTab.isActive()?.toInt() != 0

    }

    /**
     * Writes 1 for on and 0 for off into the tab's active flag, changing the shared list that
     * getSoldaNix returns.
     */
    private fun setTabActive(position: Int, buttonView: CompoundButton?, isChecked: Boolean) {
        if(isChecked){
            soldanix[position].setActive(1)
        }else{
            soldanix[position].setActive(0)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchTabViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_batch_tabs,parent,false)
        return BatchTabViewHolder(view)
    }

    private var batchType: String = "OFFLINE"
    fun setBatchType(batchType: String) {
        this.batchType = batchType
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding does not repeat
     * findViewById.
     */
    inner class BatchTabViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val parentLayout: LinearLayout
        val labelView: TextView
        val indicatorView : View
        val iconView : ImageView
        val toggleSwitch: Switch

        init {
            parentLayout = itemView.findViewById(R.id.ll_batch_tabs_parent)
            labelView = itemView.findViewById(R.id.tv_batch_tabs_label)
            indicatorView = itemView.findViewById(R.id.v_batch_tabs_indicator)
            iconView = itemView.findViewById(R.id.iv_batch_tabs_icon)
            toggleSwitch = itemView.findViewById(R.id.switch_batch_tab)

            // Every row gets the elevated rectangle background, whether enabled or not.
            parentLayout.setBackgroundResource(R.drawable.shape_rectangle_elevated)
        }
    }


}

/*
 * Shows shipment addresses in a RecyclerView: each row is inflated from ItemAddressBinding into a
 * ShipmentAddressViewHolder. All holders share the one listener passed in, so edit, delete and
 * select taps flow back to the screen that owns the adapter.
 */
package co.valmera.app.ui.common.videostore.batchdetail.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAddressBinding

class ShipmentAddressAdapter(
    private var shipmentAddressList: ArrayList<ShipmentAddressModel>,
    private var editDeleteAddressListener: EditDeleteAddressListener
) : RecyclerView.Adapter<ShipmentAddressViewHolder>() {

    interface EditDeleteAddressListener {
        fun onEditClicked(shipmentAddress: ShipmentAddressModel)
        fun onAddressSelected(position: Int)
        fun onDeleteClicked(id: Int)
    }

    override fun getItemCount(): Int {
        return shipmentAddressList.size
    }

    override fun onBindViewHolder(holder: ShipmentAddressViewHolder, position: Int) {
        holder.bind(shipmentAddressList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShipmentAddressViewHolder {
        val binding = ItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShipmentAddressViewHolder(binding, editDeleteAddressListener)
    }

    /**
     * Swaps in the given list by reference and rebinds every row, because no per-item diff is
     * computed.
     */
    fun updateShipmentAddressList(updateShipmentAddressList: ArrayList<ShipmentAddressModel>) {
        shipmentAddressList = updateShipmentAddressList

        notifyDataSetChanged()
    }
}

/*
 * Fills one address row and routes its three taps to the shared listener: edit passes the whole
 * model, delete passes only its id, and selecting passes the row's current adapter position.
 */
package co.valmera.app.ui.common.videostore.batchdetail.overview

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAddressBinding
import app.payment.di.isNotEmpty
import app.payment.di.isYes
class ShipmentAddressViewHolder(val binding: ItemAddressBinding, val editDeleteAddressListener: ShipmentAddressAdapter.EditDeleteAddressListener) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(shipmentAddress: ShipmentAddressModel) {
        binding.rbSelectAddress.isChecked = shipmentAddress.isSelected.isYes()
        binding.rbSelectAddress.text = shipmentAddress.name

        // Flat and pincode each carry their own trailing separator and are dropped with it when
        // isNotEmpty() is false. For example, "12 Park Rd" with no flat, pincode "400001" and city
        // "Pune" gives "12 Park Rd, 400001, Pune, ...".
        val addressFlat = if (shipmentAddress.flat.isNotEmpty()) shipmentAddress.flat + ", " else ""
        val addressPincode = if (shipmentAddress.pincode.isNotEmpty()) shipmentAddress.pincode + ", " else ""
        val address = shipmentAddress.address + ", " + addressFlat + addressPincode + shipmentAddress.city + ", " + shipmentAddress.state + ", " + shipmentAddress.country

        // The whole address is passed as a format argument, so a '%' in any part is shown as
        // written.
        binding.tvShipmentAddress.text = String.format("%s", shipmentAddress.houseNo + ", " + address)
        binding.tvPhoneNo.text = shipmentAddress.phoneNo

        binding.tvShipmentEdit.setOnClickListener {
            editDeleteAddressListener.onEditClicked(shipmentAddress)
        }

        binding.tvAddressDelete.setOnClickListener {
            editDeleteAddressListener.onDeleteClicked(shipmentAddress.id)
        }

        binding.rbSelectAddress.setOnClickListener {
            // Read at tap time, not bind time, so it follows rows that have moved; it may be
            // NO_POSITION while the row is being removed.
            editDeleteAddressListener.onAddressSelected(absoluteAdapterPosition)
        }
    }
}

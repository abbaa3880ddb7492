/*
 * Binds a HeaderItem to a shipment info row, setting its title and indicator visibility; a null
 * item leaves the row as it was.
 */
package app.course

import androidx.recyclerview.widget.RecyclerView
import app.payment.di.visibilityOf
import app.ui.binding.ShipmentInfoBinding

class ShipmentInfoViewHolder(var binding: ShipmentInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: HeaderItem?) {
        item?.let {
            binding.tvTitle.text = item.title
            binding.viewIndicator.visibility = visibilityOf(it.showIndicator)
        }
    }
}

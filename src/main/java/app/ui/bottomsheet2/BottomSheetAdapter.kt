/*
 * Shows each MyBottomSheetDTO as a row of text with an optional left icon, and reports the tapped
 * row's position to the listener passed in.
 */
package app.ui.bottomsheet2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.edvin.yaakj.R

class BottomSheetAdapter(
    private val items: ArrayList<MyBottomSheetDTO>,
    private val listener: (Int) -> Unit
) : RecyclerView.Adapter<BottomSheetAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        with(items[position]){
            holder.titleView.text = title
            // icon is used as a drawable resource id for the left side; the zeros mean no drawable
            // on top, right or bottom.
            icon?.run { holder.titleView.setCompoundDrawablesWithIntrinsicBounds(this, 0, 0, 0) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bottom_sheet, parent, false)
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_title)

        init {
            // The position is read when tapped, not when the holder is created, so a recycled
            // holder reports the row it shows now.
            titleView.setOnClickListener { listener(adapterPosition) }
        }
    }
}

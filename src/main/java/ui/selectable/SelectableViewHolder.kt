/*
 * Binds one row of a selectable list, with a name and a checkbox. Tapping the row flips the
 * checkbox, and the checkbox listener installed by bind passes the new state to the
 * SelectableListener together with the bound item.
 */
package ui.selectable

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ui.base.Selectable
import co.edvin.yaakj.R

class SelectableViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    var nameText: TextView? = null
    var checkBox: CheckBox? = null

    init {
        nameText = itemView.findViewById(R.id.tv_selectable_name)
        checkBox = itemView.findViewById(R.id.cb_selectable)

        // A tap anywhere on the row toggles the checkbox, which fires the same listener as tapping
        // the box itself.
        itemView.setOnClickListener { v: View ->
            onItemClick(
                this,
                v
            )
        }
    }

    fun bind(
        selectable: Selectable,
        selected: Boolean,
        listener: SelectableListener
    ) {
        nameText?.text = selectable.getItemName()

        //Needs to be cleared, otherwise checkbox listener fires when view is recycled
        checkBox?.setOnCheckedChangeListener(null)
        checkBox?.isChecked = selected

        // The lambda captures this bind's selectable, so a report always names the item currently
        // bound to the row.
        checkBox?.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onCheckedChanged(
                listener,
                selectable,
                buttonView,
                isChecked
            )
        }
    }

    companion object {
        private fun onItemClick(
            holder: SelectableViewHolder,
            view: View
        ) {
            // If the layout has no cb_selectable view, a row tap does nothing.
            holder.checkBox?.let {
                it.isChecked = !it.isChecked
            }
        }

        private fun onCheckedChanged(
            listener: SelectableListener,
            selectable: Selectable,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            listener.onSelectionChanged(selectable, isChecked)
        }
    }
}

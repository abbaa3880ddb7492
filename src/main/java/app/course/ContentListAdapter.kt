/*
 * Shows a mixed list of content rows as three kinds of view: headers, recipient rows and dividers.
 * getItemViewType picks the kind from each item's runtime type. onCreateViewHolder inflates the
 * matching binding for that kind, and onBindViewHolder feeds the item to its holder. Divider rows
 * get no data.
 */
package app.course

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DividerBinding
import app.ui.binding.RecipientItemBinding
import app.ui.binding.ShipmentInfoBinding

class ContentListAdapter(val dataList: List<ContentListItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int {
        // Any item that is neither a HeaderItem nor a RecipientItem, such as an EmptyListItem,
        // gets the divider type.
        return when (dataList[position]) {
            is HeaderItem -> ContentItemType.TITLE.type
            is RecipientItem -> ContentItemType.CONTENT.type
            else -> ContentItemType.DIVIDER.type
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        val viewType = getItemViewType(position)
        // Dividers fall through both branches. A holder of an unexpected class is skipped because
        // of the safe cast.
        if (viewType == ContentItemType.TITLE.type) {
            (holder as? ShipmentInfoViewHolder)?.bind(item as? HeaderItem)
        } else if (viewType == ContentItemType.CONTENT.type) {
            (holder as? RowViewHolder)?.bind(item as? RecipientItem)
        }
    }

    /**
     * getItemViewType only returns these three types, so the throwing branch is reached only if
     * some other caller passes a different value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ContentItemType.TITLE.type -> {
            val binding = ShipmentInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ShipmentInfoViewHolder(binding)
        }

        ContentItemType.CONTENT.type -> {
            val binding = RecipientItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RowViewHolder(binding)
        }

        ContentItemType.DIVIDER.type -> {
            val binding = DividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DividerViewHolder(binding)
        }

        else -> { throw IllegalStateException("Invalid View Type") }
    }

}

package app.wellenia

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import androidx.core.content.ContextCompat as ColorUtils
import app.payment.di.isGreaterThan
import app.payment.di.isNo
import app.payment.di.isNotInvalid
import app.payment.di.isYes
import app.ui.binding.ItemCategoryBinding
import co.valmera.app.data.model.wellenia.courseIn.CategoryItem
import co.edvin.yaakj.R
import java.util.ArrayList

@SuppressLint("NotifyDataSetChanged")
class SubCategoryAdapter(
    private val items: ArrayList<CategoryItem>?
) : RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder>() {

    /**
     * -1 means no limit; names are shown in full until updateItems supplies a valid length.
     */
    private var maxNameLength = -1

    inner class SubCategoryViewHolder(private val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                onItemClick(this)
            }
        }

        fun bind(categoryItem: CategoryItem, maxNameLength: Int) {
            // Names longer than the given limit are cut to that length.
            binding.tvOption.text = if (maxNameLength.isNotInvalid) {
                // Names longer than the limit are cut to exactly maxNameLength characters, for
                // example a 12-character name with a limit of 8 keeps its first 8.
                if (categoryItem.name?.length.isGreaterThan(maxNameLength)) {
                    categoryItem.name?.take(maxNameLength)
                } else {
                    categoryItem.name
                }
            } else {
                categoryItem.name
            }
            // Colour and background are set on every bind in both states, because recycled holders
            // would otherwise keep the previous item's look.
            binding.tvOption.setTextColor(ColorUtils.getColor(itemView.context,
                    if (categoryItem.isSelected.isYes()) R.color.colorPrimary else R.color.color_3C4852
                )
            )
            binding.tvOption.background = ColorUtils.getDrawable(itemView.context,
                    if (categoryItem.isSelected.isYes()) R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r8 else R.drawable.shape_rectangle_filled_white_r7
                )
        }

        private fun onItemClick(subCategoryViewHolder: SubCategoryViewHolder) {
            items?.let { items ->
                if (items.isEmpty()) return@let
                // Selecting a new item is refused once more than nine are already selected;
                // deselecting is always allowed. The Toast explains the limit.
                if (items[subCategoryViewHolder.absoluteAdapterPosition].isSelected.isNo() && (getSelectedItems().size).isGreaterThan(9)) {
                    Toast.makeText(itemView.context, itemView.context.getString(R.string.max_selection_reached), Toast.LENGTH_SHORT).show()
                    return@let
                }
                // Selection is toggled between the YES and NO tri-state values; a value that is
                // neither counts as not selected and becomes YES.
                items[subCategoryViewHolder.absoluteAdapterPosition].isSelected = if (items[subCategoryViewHolder.absoluteAdapterPosition].isSelected.isYes()) AppConstants.TriState.NO.value else AppConstants.TriState.YES.value
                notifyItemChanged(subCategoryViewHolder.absoluteAdapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: return 0
    }

    /**
     * The given list is copied into the existing list in place; when the adapter was built with a
     * null list nothing is stored and the count stays 0.
     */
    fun updateItems(subCategoryList: ArrayList<CategoryItem>, maxNameLength: Int) {
        this.maxNameLength = maxNameLength
        items?.clear()
        items?.addAll(subCategoryList)
        notifyDataSetChanged()
    }

    fun getSelectedItems(): ArrayList<CategoryItem> {
        val selectedItems = ArrayList<CategoryItem>()
        items?.forEach {
            if (it.isSelected.isYes())
                selectedItems.add(it)
        }
        return selectedItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        val itemBinding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubCategoryViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        val item = items?.get(position)
        item?.let {
            holder.bind(item, maxNameLength)
        }
    }

}

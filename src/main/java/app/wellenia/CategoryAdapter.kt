/*
 * Shows a row of category cards and keeps one of them marked selected. The adapter owns
 * categoryList and changes its items' isSelected flags in place. selectedPosition is a cached
 * index that bind refreshes whenever it meets a selected item, and the click listener and
 * getSelectedCategory both read it. A click flips flags, reports a card click with params and
 * rebinds every row, which moves selectedPosition to the new choice.
 */
package app.wellenia

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics2.WebEngageEvents
import app.constants.AppConstants.TriState
import app.constants.ViewUtils
import androidx.core.content.ContextCompat
import app.payment.di.invisibleUnlessTrue
import app.payment.di.isGreaterThan
import app.payment.di.isNotInvalid
import app.payment.di.isYes
import app.ui.binding.ItemCourseInCategoryBinding
import co.valmera.app.data.model.wellenia.courseIn.CategoryItem
import co.edvin.yaakj.R

class CategoryAdapter(
    var categoryList: ArrayList<CategoryItem>,
    val params: HashMap<String, Any>?
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    // Track selected category
    private var selectedPosition = TriState.INVALID.value
    override fun getItemCount(): Int {
        return this.categoryList.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val categoryItem = this.categoryList[position]
        holder.bind(categoryItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemCourseInCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCategories(categoryList: ArrayList<CategoryItem>) {
        // The items are copied into the adapter's own list instead of replacing the reference.
        // selectedPosition is then recomputed from the new data, because bind only updates it for
        // rows that actually get bound. For example, flags [no, yes, yes] give index 1, and no
        // selected item gives INVALID.
        this.categoryList.clear()
        this.categoryList.addAll(categoryList)
        val index = this.categoryList.indexOfFirst { it.isSelected.isYes() }
        selectedPosition = if (index >= 0) index else TriState.INVALID.value
        notifyDataSetChanged()
    }

    /**
     * Returns the selected item when the list is non-empty; this indexes by selectedPosition,
     * which stays INVALID until a selected item has been bound or clicked, and returns null then.
     */
    fun getSelectedCategory(): CategoryItem? = if (categoryList.size.isGreaterThan(0) && isNotInvalid(selectedPosition)) categoryList[selectedPosition] else null


    inner class CategoryViewHolder(val binding: ItemCourseInCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(categoryItem: CategoryItem) {
            binding.tvCategory.text = categoryItem.name
            binding.selectedItem.visibility = invisibleUnlessTrue(categoryItem.isSelected.isYes())
            ViewUtils.loadImage(
                binding.ivCategoryIcon,
                categoryItem.iconUrl,
                ContextCompat.getDrawable(itemView.context, R.drawable.shape_rectangle_gray_filled_r12)
            )

            if (categoryItem.isSelected.isYes()) {
                // Binding is what moves the cached index. After a click rebinds every row, the
                // newly flagged item's bind sets selectedPosition to its position.
                selectedPosition = absoluteAdapterPosition
            }


            itemView.setOnClickListener { view ->
                if (selectedPosition != absoluteAdapterPosition) {
                    // Tapping the row already at selectedPosition does nothing. params is shared
                    // across clicks, so category_text is overwritten with the latest name before
                    // the event is sent. A null name leaves the previous value in the map.
                    params?.let {
                        categoryItem.name?.let { it1 -> it["category_text"] = it1 }
                        WebEngageEvents.trackCardClick(
                            view.context,
                            -1,
                            -1,
                            "carousel_categories_card",
                            null,
                            null,
                            "home",
                            null,
                            null,
                            it
                        )
                    }
                    // This flips the tapped item, then clears the old one at the cached index. For
                    // example, with row 2 selected and a tap on row 5, item 5 becomes YES and item
                    // 2 becomes NO, and the rebind leaves selectedPosition at 5.
                    categoryItem.isSelected = if (categoryItem.isSelected.isYes()) TriState.NO.value else TriState.YES.value

                    if(isNotInvalid(selectedPosition)){
                         categoryList[selectedPosition].isSelected = TriState.NO.value
                    }

                    // Rebinds every row so both the old and the new highlight redraw and bind can
                    // update selectedPosition.
                    notifyItemRangeChanged(0, this@CategoryAdapter.categoryList.size)
                }
            }
        }
    }


}

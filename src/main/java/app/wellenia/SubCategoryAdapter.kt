/*
 * Two RecyclerView adapters that show category chips. SubCategoryAdapter keeps a mutable
 * CategoryItem list. Tapping a chip toggles its isSelected flag in place and redraws that row, but
 * a new selection is refused once ten items are already selected. updateItems swaps the contents
 * and the name-length limit, and getSelectedItems reads the current selection back.
 * SubcategoryAdapter renders CardResponseModel entries, showing a "view all" row for any entry
 * that has a viewAll part and a chip otherwise. Both row kinds write click details into the shared
 * analyticsMap, send a card-click event and then hand a deeplink to the WelleNiaView callback.
 */
package app.wellenia

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import androidx.core.content.ContextCompat
import app.payment.di.isGreaterThan
import app.payment.di.isNo
import app.payment.di.isNotInvalid
import app.payment.di.isYes
import app.ui.binding.ItemCategoryBinding
import co.valmera.app.data.model.wellenia.courseIn.CategoryItem
import co.edvin.yaakj.R
import java.util.ArrayList
import analytics2.WebEngageEvents
import android.content.Context
import app.constants.ErrorLogger
import app.constants.ViewUtils
import app.syribex.WelleNiaView
import app.ui.binding.ItemViewAllBinding
import co.valmera.app.data.model.wellenia.CardResponseModel

/**
 * The items list is both the data source and the store of selection state; updateItems and clicks
 * change it in place, so the caller's list object sees those changes. A null list gives zero rows
 * and makes clicks do nothing.
 */
@SuppressLint("NotifyDataSetChanged")
class SubCategoryAdapter(
    private val items: ArrayList<CategoryItem>?
) : RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder>() {

    /**
     * Starts at -1 until updateItems passes a limit; bind applies truncation only when
     * isNotInvalid holds for this value.
     */
    private var maxNameLength = -1

    inner class SubCategoryViewHolder(private val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set once per holder and reads the holder's position only at click time,
         * so a recycled holder acts on whichever row it currently shows.
         */
        init {
            itemView.setOnClickListener {
                onItemClick(this)
            }
        }

        fun bind(categoryItem: CategoryItem, maxNameLength: Int) {
            // Names longer than the given limit are cut to that length.
            binding.tvOption.text = if (maxNameLength.isNotInvalid) {
                // For example, with a limit of 5, "Mathematics" (11 characters) is shown as
                // "Mathe", with no ellipsis added.
                if (categoryItem.name?.length.isGreaterThan(maxNameLength)) {
                    categoryItem.name?.take(maxNameLength)
                } else {
                    categoryItem.name
                }
            } else {
                categoryItem.name
            }
            // Selected chips use the primary colour and the outlined background, and any other
            // state uses the alternative colour and white shape; both are re-set on every bind so
            // recycled rows don't keep the old look.
            binding.tvOption.setTextColor(ContextCompat.getColor(itemView.context,
                    if (categoryItem.isSelected.isYes()) R.color.colorPrimary else R.color.color_3C4852
                )
            )
            binding.tvOption.background = ContextCompat.getDrawable(itemView.context,
                    if (categoryItem.isSelected.isYes()) R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r8 else R.drawable.shape_rectangle_filled_white_r7
                )
        }

        /**
         * Deselecting is always allowed, while selecting is blocked with a toast once ten are
         * selected. For example, with ten selected, tapping an unselected chip only shows the
         * toast, and tapping a selected one drops the count to nine.
         */
        private fun onItemClick(subCategoryViewHolder: SubCategoryViewHolder) {
            items?.let { items ->
                if (items.isEmpty()) return@let
                if (items[subCategoryViewHolder.absoluteAdapterPosition].isSelected.isNo() && (getSelectedItems().size).isGreaterThan(9)) {
                    Toast.makeText(itemView.context, itemView.context.getString(R.string.max_selection_reached), Toast.LENGTH_SHORT).show()
                    return@let
                }
                // A yes value becomes NO, and any other tri-state value, not only NO, becomes YES.
                items[subCategoryViewHolder.absoluteAdapterPosition].isSelected = if (items[subCategoryViewHolder.absoluteAdapterPosition].isSelected.isYes()) AppConstants.TriState.NO.value else AppConstants.TriState.YES.value
                // Only this row is redrawn, because a change in selection does not alter how the
                // other rows look.
                notifyItemChanged(subCategoryViewHolder.absoluteAdapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        // The `?: return 0` leaves the function with zero rows when the list is null.
        return items?.size ?: return 0
    }

    /**
     * The limit is stored and a full refresh is requested even when items is null, in which case
     * the clear and the add do nothing.
     */
    fun updateItems(subCategoryList: ArrayList<CategoryItem>, maxNameLength: Int) {
        this.maxNameLength = maxNameLength
        items?.clear()
        items?.addAll(subCategoryList)
        notifyDataSetChanged()
    }

    /**
     * Builds a fresh list on every call by scanning all items; onItemClick calls it on each tap to
     * count the current selection.
     */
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
        // A null list leaves the holder unbound.
        val item = items?.get(position)
        item?.let {
            holder.bind(item, maxNameLength)
        }
    }

}

/**
 * Adapter for WelleNiaView subcategories.
 * Handles both subcategory items and the "View All" card.
 *
 * Features:
 * - Supports subcategory mode with text and selection state
 * - Supports View All mode with custom text and color
 * - Click handlers for both modes
 * - Analytics tracking for both modes
 */
class SubcategoryAdapter(
    val mContext: Context,
    val subcategoryList: ArrayList<CardResponseModel>,
    private val adapterCallback: WelleNiaView,
    private val sourceName: String?,
    private val analyticsMap: HashMap<String, Any?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two view-type values only need to differ from each other.
     */
    companion object {
        private const val VIEW_TYPE_SUBCATEGORY = 101
        private const val VIEW_TYPE_VIEW_ALL = 102
        const val VISIBLE_LIMIT = 8
    }

    override fun getItemCount(): Int = subcategoryList.size

    /**
     * Any view type other than the subcategory one gets a view-all holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_SUBCATEGORY) {
            val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SubcategoryViewHolder(binding)
        } else {
            val binding = ItemViewAllBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewAllViewHolder(binding)
        }
    }

    /**
     * An entry becomes a view-all row as soon as viewAll is non-null, whatever its other fields
     * hold.
     */
    override fun getItemViewType(position: Int): Int {
        return if (subcategoryList[position].viewAll != null) {
            VIEW_TYPE_VIEW_ALL
        } else {
            VIEW_TYPE_SUBCATEGORY
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val subcategory = subcategoryList[position]

        // The `as?` casts mean a holder of the other class would simply be left unbound, not
        // crash.
        if (viewHolder.itemViewType == VIEW_TYPE_VIEW_ALL) {
            (viewHolder as? ViewAllViewHolder)?.bind(subcategory)
        } else {
            (viewHolder as? SubcategoryViewHolder)?.bind(subcategory)
        }
    }

    // ==================== VIEW ALL VIEW HOLDER ====================
    inner class ViewAllViewHolder(val binding: ItemViewAllBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Padding is set once when the holder is created and replaces the layout's padding: 12sdp
         * top and bottom, 8sdp left and right.
         */
        init {
            val verticalPadding = itemView.context.resources.getDimensionPixelSize(R.dimen._12sdp)
            val horizontalPadding = itemView.context.resources.getDimensionPixelSize(R.dimen._8sdp)
            binding.tvViewAll.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            itemView.setOnClickListener { onViewAllClick() }
        }

        fun bind(subcategory: CardResponseModel) {
            binding.tvViewAll.text = subcategory.viewAll?.text

            ViewUtils.setTextColorSafe(binding.tvViewAll,
                subcategory.viewAll?.color,
                ViewUtils.colorToHex(mContext, R.color.colorPrimary))
        }

        /**
         * analyticsMap belongs to the caller and is shared by every row. Keys are written only for
         * non-null values, so values from an earlier click remain; for example, a chip click that
         * sets param_three followed by a view-all click without paramThree still reports the old
         * param_three. Navigation runs even when the map is null or tracking fails.
         */
        private fun onViewAllClick() {
            // Track analytics
            if (analyticsMap != null) {
                try {
                    val subcategory = subcategoryList[absoluteAdapterPosition]
                    val subDeeplink = subcategory.deeplink
                    if (subDeeplink != null) {
                        if (subDeeplink.paramOne != null) analyticsMap["subcategory_deeplink_param_one"] = subDeeplink.paramOne
                        if (subDeeplink.paramTwo != null) analyticsMap["subcategory_deeplink_param_two"] = subDeeplink.paramTwo
                        if (subDeeplink.screen != null) analyticsMap["subcategory_deeplink_screen"] = subDeeplink.screen
                        if (subDeeplink.paramThree != null) analyticsMap["subcategory_deeplink_param_three"] = subDeeplink.paramThree
                    }
                    // The reported text is the viewAll text, not the entry's own text field.
                    if (subcategory.viewAll?.text != null) analyticsMap["subcategory_text"] = subcategory.viewAll?.text

                    WebEngageEvents.trackCardClick(
                        mContext,
                        absoluteAdapterPosition,
                        -1,
                        "carousel_categories_card",
                        null,
                        null,
                        "home",
                        subcategory.title,
                        sourceName,
                        analyticsMap
                    )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            }

            // Navigation uses the viewAll deeplink, not the entry's own deeplink, which was only
            // reported to analytics.
            val subcategory = subcategoryList[absoluteAdapterPosition]
            adapterCallback.openDeeplink(subcategory.viewAll?.deeplink)
        }
    }

    // ==================== SUBCATEGORY VIEW HOLDER ====================
    inner class SubcategoryViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener { onSubcategoryClick() }
        }

        /**
         * A selected chip also gets the check icon on its left, and passing 0 removes the icon
         * from unselected chips.
         */
        fun bind(subcategory: CardResponseModel) {
            binding.tvOption.text = subcategory.text
            binding.tvOption.setTextColor(
                if (subcategory.isSelected.isYes()) {
                    ContextCompat.getColor(itemView.context, R.color.colorPrimary)
                } else {
                    ContextCompat.getColor(itemView.context, R.color.color_3C4852)
                }
            )
            binding.tvOption.background = if (subcategory.isSelected.isYes()) {
                ContextCompat.getDrawable(itemView.context, R.drawable.shape_rectangle_blue_outline_alpha_primary_filled_r8)
            } else {
                ContextCompat.getDrawable(itemView.context, R.drawable.shape_rectangle_filled_white_r7)
            }
            binding.tvOption.setCompoundDrawablesWithIntrinsicBounds(
                if (subcategory.isSelected.isYes()) R.drawable.check else 0,
                0, 0, 0
            )
        }

        /**
         * Clicks share analyticsMap with the view-all row, so keys this entry lacks keep the
         * values from an earlier click.
         */
        private fun onSubcategoryClick() {
            val subcategory = subcategoryList[absoluteAdapterPosition]

            // Track analytics
            if (analyticsMap != null) {
                try {
                    val subDeeplink = subcategory.deeplink
                    if (subDeeplink != null) {
                        if (subDeeplink.paramOne != null) analyticsMap["subcategory_deeplink_param_one"] = subDeeplink.paramOne
                        if (subDeeplink.paramTwo != null) analyticsMap["subcategory_deeplink_param_two"] = subDeeplink.paramTwo
                        if (subDeeplink.screen != null) analyticsMap["subcategory_deeplink_screen"] = subDeeplink.screen
                        if (subDeeplink.paramThree != null) analyticsMap["subcategory_deeplink_param_three"] = subDeeplink.paramThree
                    }
                    if (subcategory.text != null) analyticsMap["subcategory_text"] = subcategory.text

                    WebEngageEvents.trackCardClick(
                        mContext,
                        absoluteAdapterPosition,
                        -1,
                        "carousel_categories_card",
                        null,
                        null,
                        "home",
                        subcategory.title,
                        sourceName,
                        analyticsMap
                    )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            }

            // This adapter never changes isSelected itself; it passes the entry's current state
            // with its deeplink, so the chip's look changes only when that entry is updated and
            // the row is bound again.
            adapterCallback.handleDeeplink(subcategory.deeplink, subcategory.isSelected.isYes())
        }
    }
}

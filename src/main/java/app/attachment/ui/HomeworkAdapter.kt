/*
 * Feeds a RecyclerView a flat list of homework rows in which some entries are headers only;
 * headers get their own view holder plus a map of how many items fall under each group key.
 * setItems appends and recounts, setSortBy picks whether groups are creation months or categories,
 * and clearItems empties both the list and the counts.
 */
package app.attachment.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.DateUtils3
import app.homework.adapter.HomeworkCategoryViewHolder
import app.homework.adapter.HomeworkItemViewHolder
import app.ui.binding.BatchHomeworkItemBinding
import app.ui.binding.HomeworkCategoryBinding
import co.valmera.app.data.model.homework.HomeworkDateItem
import java.util.Locale

@SuppressLint("NotifyDataSetChanged")
class HomeworkAdapter(
    private val homeworkClickedListener: HomeworkClickListener,
    private val showDates: Boolean,
    private val homeworkItems: ArrayList<HomeworkDateItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Count of items per lowercase group key (a "MMM yyyy" month or a category), handed to header
     * holders so they can show group sizes.
     */
    private val headerCounts = HashMap<String?, Int>()
    /**
     * Compared case-insensitively with the created-at sort key; null or any other value groups by
     * category.
     */
    private var sortBy: String? = null

    override fun getItemCount(): Int = homeworkItems.size


    override fun getItemViewType(position: Int): Int {
        val currentItem = homeworkItems[position]
        return if (currentItem.isOnlyHeader) {
            VIEW_TYPE_HEADING
        } else {
            VIEW_TYPE_DATA
        }
    }


    /**
     * Appends to the existing list, then clears and rebuilds the counts over the whole list; e.g.
     * categories Math, math, Science give math=2, science=1. Items whose key comes out null are
     * not counted. Call setSortBy first, since grouping is decided here.
     */
    fun setItems(homeworkItems: ArrayList<HomeworkDateItem>) {
        headerCounts.clear()
        this.homeworkItems.addAll(homeworkItems)
        for (item in this.homeworkItems) {
            val key = if (sortBy.equals(
                    AppConstants.SortKey.CREATED_AT.value,
                    true
                )
            ) DateUtils3.convertDateFormat(
                item.createdAt,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "MMM yyyy"
            )?.lowercase(Locale.ROOT) else item.category?.lowercase(Locale.ROOT)


            val count = headerCounts.get(key) ?: 0
            // put updated count back into map
            key?.let { headerCounts.put(it, count + 1) }

        }
        notifyDataSetChanged()
    }

    fun clearItems() {
        headerCounts.clear()
        this.homeworkItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty.
     */
    fun getLastItem(): HomeworkDateItem {
        return homeworkItems.get(homeworkItems.size - 1)
    }

    /**
     * Only stores the value; nothing is recounted or redrawn until the next setItems.
     */
    fun setSortBy(sortBy: String?) {
        this.sortBy = sortBy
    }



    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = homeworkItems[position]

        // Header holders also get the counts and whether grouping is by creation month.
        if (viewHolder.itemViewType == VIEW_TYPE_DATA) {
            (viewHolder as HomeworkItemViewHolder).bind(currentItem)
        } else {
            (viewHolder as HomeworkCategoryViewHolder).bindCategory(
                currentItem,
                headerCounts,
                sortBy.equals(
                    AppConstants.SortKey.CREATED_AT.value,
                    true
                )
            )
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val resultViewHolder: RecyclerView.ViewHolder
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_DATA) {
            val homeworkItemBinding : BatchHomeworkItemBinding = BatchHomeworkItemBinding.inflate(layoutInflater, parent, false)
            // Data holders are passed the adapter's own list reference.
            resultViewHolder = HomeworkItemViewHolder(
                homeworkItemBinding,
                homeworkClickedListener,
                homeworkItems,
                showDates
            )
        } else {
            val homeworkCategoryBinding = HomeworkCategoryBinding.inflate(layoutInflater, parent, false)
            resultViewHolder = HomeworkCategoryViewHolder(
                homeworkCategoryBinding
            )
        }
        return resultViewHolder
    }


    interface HomeworkClickListener {
        fun onHomeworkClicked(homeworkDateItem: HomeworkDateItem?)
    }

    companion object {
        private const val VIEW_TYPE_DATA: Int = 1121
        private const val VIEW_TYPE_HEADING: Int = 1221

    }




}

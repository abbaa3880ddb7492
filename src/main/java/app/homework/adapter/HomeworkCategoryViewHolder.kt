/*
 * Binds a homework category header that shows either the raw category type or its status label,
 * together with how many items that category holds.
 */
package app.homework.adapter

import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.ui.binding.HomeworkCategoryBinding
import co.valmera.app.data.model.homework.HomeworkDateItem
import co.edvin.yaakj.R

class HomeworkCategoryViewHolder(val binding: HomeworkCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Both labels are hidden once, at creation; bindCategory never shows them.
        binding.tvLabel.visibility = android.view.View.GONE
        binding.tvSubLabel.visibility = android.view.View.GONE
    }

    fun bindCategory(homework: HomeworkDateItem, categoryCount: HashMap<String?, Int>, isHomeworkCategoryLayoutEnabled: Boolean) {
        val context = binding.tvCategoryCount.context
        val categoryType =
            homework.categoryType?.lowercase()
        // The lookup uses the lowercased type, so map keys must be lowercase to match. A null type
        // looks up the null key, and a miss falls back to TriState.NO.value.
        val count = categoryCount[categoryType] ?: AppConstants.TriState.NO.value

        if (isHomeworkCategoryLayoutEnabled) {
            binding.tvCategoryCount.text = context.getString(R.string.category_count_format, categoryType, count)
        } else {
            // Any type other than the three listed, including null, is shown as completed.
            val typeString = when (categoryType) {
                "ongoing" -> context.getString(R.string.event_ongoing)
                "completed" -> context.getString(R.string.event_completed)
                "upcoming" -> context.getString(R.string.upcoming)
                else -> context.getString(R.string.event_completed)
            }
            binding.tvCategoryCount.text = context.getString(R.string.category_count_format, typeString, count)
        }
    }
}

package notices

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HomeworkCategoryBinding

/**
 * Class for header view holder which groups notice items.
 */
class NoticeSectionViewHolder(private val binding: HomeworkCategoryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Shows the group's formatted date; null leaves the title empty.
     */
    fun setDate(date: String?) {
        binding.tvTitle.text = date
    }
}

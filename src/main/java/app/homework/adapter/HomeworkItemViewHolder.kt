/*
 * Binds one homework row: topic, tutor, submission time and a status. In completed mode the status
 * shows as submissions text; otherwise it shows as a tinted badge. A footer appears only under the
 * final row, and a click reports the item.
 */
package app.homework.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.attachment.ui.HomeworkAdapter
import app.constants.DateUtils3
import app.constants.ViewUtils
import app.payment.di.visibilityOf
import app.ui.binding.BatchHomeworkItemBinding
import co.valmera.app.data.model.homework.HomeworkDateItem
import co.edvin.yaakj.R

class HomeworkItemViewHolder(val binding: BatchHomeworkItemBinding, private val clickListener: HomeworkAdapter.HomeworkClickListener, private val homeworkItems: ArrayList<HomeworkDateItem>, private val completedMode: Boolean) : RecyclerView.ViewHolder(binding.root) {

    fun bind(homeworkItem: HomeworkDateItem) {
        binding.tvHomeworkName.text = homeworkItem.topic
        binding.tvHwStatus.visibility = visibilityOf(!completedMode)
        binding.tvSubmissions.visibility = visibilityOf(completedMode)
        if (completedMode) {
            binding.tvSubmissions.text = homeworkItem.getStatusToShow()
        } else {
            binding.tvHwStatus.text = homeworkItem.getStatusToShow()
            ViewUtils.setDrawableColorFilter(
                binding.tvHwStatus.background,
                Color.parseColor(homeworkItem.getStatusColor())
            )
        }
        binding.tvAssigneeName.text = itemView.context.getString(R.string.by_person, homeworkItem.getTutorName())
        binding.tvTime.text = DateUtils3.formatMillisAsDateTime(homeworkItem.getSubmissionDate())
        // Compares against the list passed in at construction, so that list must match the
        // adapter's data for the footer to land on the last row.
        val isLastPosition = absoluteAdapterPosition == homeworkItems.size - 1
        binding.footer.root.visibility = visibilityOf(isLastPosition)
        // Set again on every bind, so a recycled holder reports the item it currently shows.
        itemView.setOnClickListener {
            clickListener.onHomeworkClicked(homeworkItem)
        }
    }
}

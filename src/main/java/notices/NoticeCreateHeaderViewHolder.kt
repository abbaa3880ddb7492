/*
 * Binds the list's top row: its button calls the create-notice listener on click, and its text
 * becomes the create-notice string only for build type 6.
 */
package notices

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NoticeHistoryHeaderBinding
import co.edvin.yaakj.R

/**
 * View holder for displaying the header with the add notice button
 */
class NoticeCreateHeaderViewHolder(
    binding: NoticeHistoryHeaderBinding,
    createNoticeListener: NoticeHistoryAdapter.CreateNoticeListener,
    buildType: Int?
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Null keeps the layout's label.
        buildType?.let {
            if (buildType == 6) {
                binding.addNoticeButton.text = binding.addNoticeButton.context.getString(R.string.create_notice)
            }
        }

        binding.addNoticeButton.setOnClickListener { createNoticeListener.onCreateNotice() }
    }
}

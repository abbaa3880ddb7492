/*
 * Binds one test or folder row in selection mode, hiding the schedule, attempt, share and menu
 * views and showing the preview label and a radio button. Tapping the row opens the item's preview
 * deeplink, and tapping the radio button reports the holder's current adapter position to
 * onRBClick.
 */
package app.freetest

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StudyMaterialFreeTestBinding
import co.valmera.app.data.model.freeresources.TestFolderListItem
import app.constants.DeeplinkRouter

class TestFolderViewHolder(
    private val binding: StudyMaterialFreeTestBinding,
    private val onRBClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        listItem: TestFolderListItem,
        position: Int
    ) {
        binding.tvTestTitle.text = listItem.name
        binding.tvAttemptsAllowed.isVisible = false
        binding.tvAttempts.isVisible = false
        binding.tvTestTime.isVisible = false
        binding.ivShare.isVisible = false
        binding.ivMoreOptions.isVisible = false
        binding.tvPreviewTest.isVisible = true
        binding.rbSelectTest.isVisible = true
        // The radio button is checked only when the given position equals this holder's own
        // position; for example, position 3 checks just the row at 3.
        binding.rbSelectTest.isChecked = absoluteAdapterPosition == position
        itemView.setOnClickListener {
            DeeplinkRouter.routeDeeplink(
                itemView.context,
                listItem.testPreview?.deeplink ?: return@setOnClickListener,
                null
            )
        }
        binding.rbSelectTest.setOnClickListener {
            onRBClick(absoluteAdapterPosition)
        }
    }
}

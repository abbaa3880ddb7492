/*
 * Binds one test entry of a folder list into a row: its title, its remaining attempts, an end or
 * start time depending on the test's category, and an attempt or reattempt button. Every tap
 * target forwards the bound item to a TestFolderListener: the row, the button, the share icon and
 * a three-option popup. The listener also decides whether the share and options icons show. A
 * recycled row keeps the text, visibility and click listeners from its previous item until bind
 * replaces them, so bind must run for each position.
 */
package app.calvivik

import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.constants.DateUtils3
import app.payment.di.isGreaterThan
import app.payment.di.isTrue
import app.payment.di.visibilityOf
import app.ui.binding.StudyMaterialFreeTestBinding
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.edvin.yaakj.R

/**
 * Holds the generated binding, so bind and showPopupMenu reach the row's views without lookups.
 */
class TestFolderViewHolder constructor(val binding: StudyMaterialFreeTestBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(response: TestFolderListItem, listener: TestFolderAdapter.TestFolderListener){
        with(binding){
            with(response){
                tvTestTitle.text = name
                // A null noOfAttempts hides the attempts block, and -1 shows the unlimited label.
                // Any other value shows the total minus attemptedCount, with a null count treated
                // as 0; for example, 3 allowed and 1 attempted shows 2.
                noOfAttempts?.run {
                    llAttemptsView.visibility = View.VISIBLE
                    tvAttempts.text = if(this == -1) {
                        itemView.context.getString(R.string.unlimited)
                    } else {
                        val attemptedTests = attemptedCount ?: 0
                        val totalTests = this
                        val remaining = (totalTests-attemptedTests)
                        remaining.toString()
                    }
                } ?: run { llAttemptsView.visibility = View.GONE }

                // Both icon visibilities come from the listener, so one adapter-wide setting
                // drives every row.
                ivShare.visibility = listener.isShareable().visibilityOf()
                ivMoreOptions.visibility = listener.isOptionsVisible().visibilityOf()
                // Click listeners are reassigned on every bind, so each closure captures the
                // current response rather than an earlier item.
                ivMoreOptions.setOnClickListener {
                    showPopupMenu(response, ivMoreOptions, listener)
                }

                // Tapping the whole row calls onShareItem, the attempt button calls onHideItem,
                // and the share icon calls onPublishItem.
                itemView.setOnClickListener {
                    listener.onShareItem(response)
                }

                tvAttemptCta.setOnClickListener {
                    listener.onHideItem(response)
                }

                ivShare.setOnClickListener {
                    listener.onPublishItem(response)
                }

                // testCategory is matched case-insensitively against the enum constant names. Any
                // other or null category falls to the last branch, which hides both the button and
                // the time row.
                if(testCategory.equals(TestBaseModel.TestDateType.OnGoing.name, true)){
                    if(listener.isDeleteVisible()){
                        if(noOfAttempts?.toInt() == -1) tvAttemptCta.visibility = View.VISIBLE
                        else{
                            // A missing limit falls back to -1, so an attempted count of 0 or more
                            // always hides the button. With a limit of 3, the button hides at 3
                            // attempts and shows at 2.
                            if((attemptedCount ?: 0) >= (noOfAttempts ?: -1)) tvAttemptCta.visibility = View.GONE
                            else tvAttemptCta.visibility = View.VISIBLE
                        }
                    }

                    // Ongoing tests show their end time, and the time row is hidden when
                    // epochEndTime is null.
                    epochEndTime?.run {
                        llUpcomingView.visibility = View.VISIBLE
                        tvTestTime.text = itemView.context.getString(R.string.end_on_string, DateUtils3.formatDateTime(this))
                    }?: run{
                        llUpcomingView.visibility = View.GONE
                    }

                }else if(testCategory.equals(TestBaseModel.TestDateType.UpComing.name, true)){
                    tvAttemptCta.visibility = View.GONE
                    // Upcoming tests hide the button and show their start time, or hide the time
                    // row when epochStartTime is null.
                    epochStartTime?.run {
                        llUpcomingView.visibility = View.VISIBLE
                        tvTestTime.text = itemView.context.getString(R.string.upcoming_on, DateUtils3.formatDateTime(this))
                    }?: run{
                        llUpcomingView.visibility = View.GONE
                    }
                }else{
                    tvAttemptCta.visibility = View.GONE
                    llUpcomingView.visibility = View.GONE
                }

                // The label is set for every category, even when the button is hidden. It reads
                // reattempt only when at least one attempt exists and isReattempt is set.
                tvAttemptCta.text = if(attemptedCount.isGreaterThan(0) && isReattempt.isTrue()) {
                    itemView.context.getString(R.string.label_reattempt_test)
                } else {
                    itemView.context.getString(R.string.label_attempt_test)
                }
            }
        }
    }

    /**
     * Builds a new popup on each tap from the generic three-option menu and retitles its entries.
     * option_1 (view stats title) calls onDuplicateItem, option_2 (edit title) calls onOpenItem,
     * and option_3 (remove title) calls onMoveItem.
     */
    fun showPopupMenu(item: TestFolderListItem, view: View, listener: TestFolderAdapter.TestFolderListener) {
        val popupMenu = PopupMenu(binding.root.context, view)
        popupMenu.menuInflater.inflate(R.menu.menu_three_options, popupMenu.menu)
        popupMenu.menu.findItem(R.id.option_1).setTitle(R.string.view_test_stats)
        popupMenu.menu.findItem(R.id.option_2).setTitle(R.string.edit_test)
        popupMenu.menu.findItem(R.id.option_3).setTitle(R.string.remove_test)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            val content = item
            when (menuItem.itemId) {

                R.id.option_1 -> {
                    listener.onDuplicateItem(content)
                }

                R.id.option_2 -> {
                    listener.onOpenItem(content)
                }

                R.id.option_3 -> {
                    listener.onMoveItem(content)
                }
            }
            // Returning true marks the click as handled for every item, including ids outside the
            // three options.
            return@setOnMenuItemClickListener true
        }
        popupMenu.show()
    }
}

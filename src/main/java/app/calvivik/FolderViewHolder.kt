/*
 * Binds one folder row: it shows the name, bolds and colours the first match of the listener's
 * search query, and summarises how many subfolders and tests the folder holds. The listener
 * supplies the query and the visibility of the options and chevron icons. It also receives row
 * clicks and the edit and delete choices from a two-entry popup menu. Each bind resets every view
 * it touches, because recycled rows keep state from earlier items.
 */
package app.calvivik

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.payment.di.isGreaterThan
import app.payment.di.visibilityOf
import app.ui.binding.StudyMaterialItemBinding
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.edvin.yaakj.R
import java.util.Locale

class FolderViewHolder(
    private val binding: StudyMaterialItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        folderItem: TestFolderListItem,
        listener: TestFolderAdapter.TestFolderListener
    ) {
        binding.tvFolderName.text = folderItem.name
        binding.llTags.visibility = View.GONE
        // Both icons take their visibility from the listener, and the chevron follows
        // isDeleteVisible.
        binding.ivOptions.visibility = visibilityOf(listener.isOptionsVisible())
        binding.ivChevronRight.visibility = visibilityOf(listener.isDeleteVisible())

        // Listeners are reattached on each bind so that clicks report the item now shown, not one
        // bound earlier to this recycled view.
        binding.ivOptions.setOnClickListener { showPopupMenu(folderItem, binding.ivOptions, listener) }
        itemView.setOnClickListener { listener.onItemClick(folderItem) }

        // Set folder title
        listener.getSearchQuery()?.let {
            // Without a query the name is shown plain, and with one only the first
            // case-insensitive occurrence is highlighted. For example, name "Physics Notes" with
            // query "notes" gives startIndex 8 and stopIndex 13, which covers "Notes". A null name
            // yields -1 and takes the plain path.
            val startIndex = folderItem.name?.lowercase(Locale.getDefault())?.indexOf(it.lowercase(Locale.US)) ?: -1
            val stopIndex = startIndex + it.length

            if (startIndex != -1) {
                val spannableTitle = SpannableString(folderItem.name)
                // The span is bold, its size of -1 leaves the text size unchanged, and its colour
                // list has a single empty state set, which matches every state.
                val textAppearance = TextAppearanceSpan(
                    null,
                    Typeface.BOLD,
                    -1,
                    ColorStateList(
                        arrayOf(intArrayOf()),
                        intArrayOf(
                            binding.root.context.resources.getColor(R.color.colorPrimary)
                        )
                    ), null
                )
                spannableTitle.setSpan(textAppearance, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvFolderName.text = spannableTitle
            } else {
                binding.tvFolderName.text = folderItem.name
            }
        } ?: kotlin.run { binding.tvFolderName.text = folderItem.name }

        // Set folder and test counts
        val stringBuilder = StringBuilder()
        // For example, folderCount 2 and testCount 3 give "2", the folder label, ", ", "3" and the
        // test label. Tests alone drop the comma, and neither count falls back to
        // no_content_available.
        if (folderItem.folderCount.isGreaterThan(0)) {
            stringBuilder.append(folderItem.folderCount).append(itemView.context.getString(R.string.folder_holder))
        }
        if (folderItem.testCount.isGreaterThan(0)) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(", ")
                stringBuilder.append(folderItem.testCount).append(itemView.context.getString(R.string.test_with_space))
            } else stringBuilder.append(folderItem.testCount)
                .append(itemView.context.getString(R.string.test_with_space))
        }
        binding.tvFolderOwner.text = if (stringBuilder.isNotEmpty()) stringBuilder.toString()
        else itemView.context.getString(R.string.no_content_available)
    }

    private fun showPopupMenu(
        item: TestFolderListItem,
        view: View,
        listener: TestFolderAdapter.TestFolderListener
    ) {
        val popup = PopupMenu(binding.root.context, view)
        popup.menuInflater.inflate(R.menu.menu_two_options, popup.menu)

        popup.menu.findItem(R.id.option_1).setTitle(R.string.edit)
        popup.menu.findItem(R.id.option_2).setTitle(R.string.delete)

        // option_1 and option_2 were retitled Edit and Delete above, and returning true marks
        // every click as handled.
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.option_1 -> listener.onEditItem(item)
                R.id.option_2 -> listener.onDeleteItem(item)
            }
            true
        }
        popup.show()
    }
}

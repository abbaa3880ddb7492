/*
 * Binds one folder row: tag row, tags text, owner line, folder name with an optional search
 * highlight, and an Edit/Delete popup behind the options icon. Each bind sets both the shown and
 * the hidden state of each view, because RecyclerView reuses holders for different folders. Clicks
 * go back to ResourceItemListener: a row tap calls onFolderClick, and the menu items call
 * onEditFolder or onDeleteFolder.
 */
package app.resources.ui

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.payment.di.isNotBlank
import app.payment.di.visibilityOf
import app.ui.binding.StudyMaterialItemBinding
import co.valmera.app.data.model.freeresources.FolderModel
import co.edvin.yaakj.R
import app.constants.DateUtils2
import java.util.Locale

class FolderViewHolder(val binding: StudyMaterialItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        folderModel: FolderModel,
        listener: ResourceAdapter.ResourceItemListener,
        hideStatus: Boolean,
        shouldShowMoveOption: Boolean
    ) {
        binding.llTags.visibility = listener.shouldShowEmpty().visibilityOf()
        binding.tvTags.text = DateUtils2.joinTags(folderModel.tags)
        binding.tvFolderOwner.visibility =
            folderModel.createdByName.isNotBlank().visibilityOf()
        binding.tvFolderOwner.text =
            binding.root.context.getString(R.string.by_person, folderModel.createdByName)
        val query = listener.searchQuery
        if (query != null) {
            // Highlight the first match of the search query in the folder name
            val start = folderModel.name.indexOf(query, ignoreCase = true)
            // end is computed before start is checked but is only used when start != -1. Example:
            // name "Physics Notes" with query "notes" gives start 8 and end 13, so "Notes" is
            // styled.
            val end = start + query.length
            if (start != -1) {
                val span = SpannableString(folderModel.name)
                // A single empty state set matches every view state, so colorPrimary applies
                // whatever the view's state.
                val colorStateList = ColorStateList(
                    arrayOf(
                        IntArray(0)
                    ),
                    intArrayOf(
                        binding.root.context.resources.getColor(R.color.colorPrimary)
                    )
                )
                // Bold style with size -1 keeps the existing text size, and only the matched range
                // is styled.
                span.setSpan(
                    TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvFolderName.text = span
            } else {
                // With no match the plain name is shown, which replaces any span left from an
                // earlier bind.
                binding.tvFolderName.text = folderModel.name
            }
        } else {
            binding.tvFolderName.text = folderModel.name
        }
        // The GONE branch stops a recycled holder from showing an options icon left over from
        // another folder.
        if (shouldShowMoveOption) {
            binding.ivOptions.visibility = View.VISIBLE
            binding.ivOptions.setOnClickListener { view: View? ->
                showOptionsMenu(folderModel, binding.ivOptions, listener)
            }
        } else {
            binding.ivOptions.visibility = View.GONE
        }
        // Listeners are set again on each bind so they capture the current folderModel.
        itemView.setOnClickListener { view: View? -> listener.onFolderClick(folderModel) }
    }

    fun showOptionsMenu(
        model: FolderModel,
        anchor: View,
        listener: ResourceAdapter.ResourceItemListener
    ) {
        val popupMenu = PopupMenu(binding.root.context, anchor)
        popupMenu.menuInflater.inflate(R.menu.menu_two_options, popupMenu.menu)
        popupMenu.menu.findItem(R.id.option_1).setTitle(R.string.edit)
        popupMenu.menu.findItem(R.id.option_2).setTitle(R.string.delete)
        // Returning true marks every click as handled, including ids other than the two options.
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.option_1 -> listener.onEditFolder(model)
                R.id.option_2 -> listener.onDeleteFolder(model)
            }
            true
        }
        popupMenu.show()
    }
}

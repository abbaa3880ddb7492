/*
 * Binds one folder row: its tags, owner, name with any query match highlighted, options menu and
 * tap action. The tags area is shown according to the listener's isEditAllowed answer, and the
 * tags text comes from DateUtils2.joinTags. The name search ignores case, so its indices fit the
 * name itself. The options icon is shown only when showOptions is true. Its popup sends edit and
 * delete to the listener. A tap on the row hands the folder to the listener.
 */
package app.freeresources

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.payment.di.visibilityOf
import app.ui.binding.StudyMaterialItemBinding
import co.valmera.app.data.model.freeresources.FolderModel
import co.edvin.yaakj.R
import app.constants.DateUtils2
import app.freeresources.FileListAdapter.ItemActionListener

class FolderViewHolder(
    private val binding: StudyMaterialItemBinding,
    private val listener: ItemActionListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bindFolder(model: FolderModel, query: String?, showOptions: Boolean) {
        // With no listener, isEditAllowed is not called and a null flag is passed to visibilityOf.
        binding.llTags.visibility = listener?.isEditAllowed().visibilityOf()
        binding.tvTags.text = DateUtils2.joinTags(model.tags)
        binding.tvFolderOwner.text = binding.root.context.getString(R.string.by_person, model.createdByName)

        if (query != null) {
            val index = model.name.indexOf(query, ignoreCase = true)
            // end is used only when a match exists; for name "Maths" and query "math", index 0 and
            // end 4 highlight "Math".
            val end = index + query.length

            if (index != -1) {
                val spannableText = SpannableString(model.name)
                val spanColor = ColorStateList(
                    arrayOf(intArrayOf()),
                    intArrayOf(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
                )

                val boldHighlightSpan = TextAppearanceSpan(
                    null,
                    Typeface.BOLD,
                    -1,
                    spanColor,
                    null
                )

                // Highlight the part of the name that matches the query
                spannableText.setSpan(
                    boldHighlightSpan,
                    index, end, // Start and end index of the part to highlight
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.tvFolderName.text = spannableText
            } else {
                binding.tvFolderName.text = model.name
            }
        } else {
            binding.tvFolderName.text = model.name
        }

        binding.ivOptions.visibility = showOptions.visibilityOf()
        // The listener is set even when the icon is hidden, and the showOptions check inside keeps
        // it from opening the menu then.
        binding.ivOptions.setOnClickListener {
            if (showOptions) {
                showFolderMenu(binding.root.context, model, binding.ivOptions)
            }
        }

        // A tap on the whole row opens the folder.
        itemView.setOnClickListener {
            listener?.onFolderOpened(model)
        }
    }

    private fun showFolderMenu(context: Context, model: FolderModel, view: View) {
        val popup = PopupMenu(context, view)
        popup.menuInflater.inflate(R.menu.menu_two_options, popup.menu)
        popup.menu.findItem(R.id.option_1).setTitle(R.string.edit)
        popup.menu.findItem(R.id.option_2).setTitle(R.string.delete)

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Menu option 1 is titled edit and option 2 delete.
                R.id.option_1 -> {
                    listener?.onFolderEdited(model)
                }

                R.id.option_2 -> {
                    listener?.onFolderDeleted(model)
                }
            }
            // Returning true marks every menu click as handled.
            true
        }

        popup.show()
    }
}

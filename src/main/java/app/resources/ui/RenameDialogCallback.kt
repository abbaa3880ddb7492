/*
 * Text callback for the rename dialog. showMessage clears the input and closes the dialog.
 * showError takes non-empty text as the new name and calls the free or batch rename on the
 * fragment's view model, passing the row position.
 */
package app.resources.ui

import app.dialog.callback.TextCallback
import app.dialogs.BatchCodeDialogFragment
import co.valmera.app.data.model.resources.ResourceItem
import co.edvin.yaakj.R

class RenameDialogCallback(
    private val dialog: BatchCodeDialogFragment,
    private val fragment: ResourcesFragment,
    private val item: ResourceItem,
    private val position: Int

) : TextCallback {
    override fun showMessage(text: String) {
        dialog.setInputText("")
        dialog.dismiss()
    }

    override fun showError(text: String) {
        // Text of only whitespace passes this check. Empty text keeps the dialog open and shows a
        // toast.
        if (text.isNotEmpty()) {
            val viewModel = fragment.viewModel
            if (viewModel.isFreeResources) {
                viewModel.renameFreeResource(item.id, text, position)
            } else {
                viewModel.renameBatchResource(item.id, text, position)
            }
            dialog.dismiss()
        } else {
            fragment.showToast(fragment.getString(R.string.enter_valid_name))
        }
    }
}

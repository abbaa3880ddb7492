/*
 * Links one folder row to a confirmation dialog. A confirm passes that row's folder id to the
 * fragment's view model.
 */
package app.calvivik

import app.dialogs.MessageImageDialog
import co.valmera.app.data.model.freeresources.TestFolderListItem

/**
 * Deletes the free-tests folder once the user confirms; the list refreshes when the view model
 * reports the result.
 */
class FolderDeleteListener(
    private val item: TestFolderListItem,
    private val fragment: FreeTestListFragment
) : MessageImageDialog.ImageDialogListener {

    /**
     * dialogId is ignored; the folder deleted is always the one this listener was built with.
     */
    override fun onConfirm(dialogId: Int) {
        fragment.viewModel.deleteFolder(item.id)
    }

    /**
     * Cancelling leaves the folder and the list untouched.
     */
    override fun onCancel(dialogId: Int) {}
}

/*
 * Confirm-dialog handler that deletes the folder by id on start, skipping the delete when id is
 * null, and closes the dialog on both start and stop.
 */
package app.freeresources

import app.dialog.callback.LifecycleCallback
import app.dialogs.ConfirmDialogFragment
import co.valmera.app.data.model.freeresources.FolderModel

class `FolderDeleteCallback`(
        private val dialog: ConfirmDialogFragment,
        private val fragment: StudyMaterialFragment,
        private val folder: FolderModel)
  : LifecycleCallback {
  override fun onStart() {
    folder.id?.let { fragment.viewModel.deleteFolder(it) }
    dialog.dismiss()
  }

  override fun onStop() {
    dialog.dismiss()
  }
}

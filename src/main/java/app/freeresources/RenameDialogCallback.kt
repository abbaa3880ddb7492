/*
 * Rename-dialog handler: showError receives the new base name, appends the stored extension and
 * asks the view model to rename; showMessage just clears and closes.
 */
package app.freeresources

import app.dialog.callback.TextCallback
import app.dialogs.BatchCodeDialogFragment
import co.valmera.app.data.model.notices.history.Attachment

class `RenameDialogCallback`(
        private val dialog: BatchCodeDialogFragment,
        private val fragment: StudyMaterialFragment,
        private val attachment: Attachment,
        private val itemExtension: String,
        private val position: Int)
  : TextCallback {
  override fun showMessage(text: String) {
    dialog.setInputText("")
    dialog.dismiss()
  }

  override fun showError(updatedFileName: String) {
    // For example, "notes" with itemExtension ".pdf" is sent as "notes.pdf".
    fragment.viewModel.renameAttachment(attachment.id, updatedFileName.plus(itemExtension), position)
    dialog.dismiss()
  }
}

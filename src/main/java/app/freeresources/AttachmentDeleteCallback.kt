/*
 * Confirm-dialog handler: on start it asks the fragment's view model to delete the attachment and
 * closes the dialog; on stop it only closes it.
 */
package app.freeresources

import app.dialog.callback.LifecycleCallback
import app.dialogs.ConfirmDialogFragment
import co.valmera.app.data.model.notices.history.Attachment

class `AttachmentDeleteCallback`(
        private val dialog: ConfirmDialogFragment,
        private val fragment: StudyMaterialFragment,
        private val attachment: Attachment)
  : LifecycleCallback {
  override fun onStart() {
    fragment.viewModel.deleteAttachment(attachment)
    dialog.dismiss()
  }

  override fun onStop() {
    dialog.dismiss()
  }
}

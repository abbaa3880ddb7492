/*
 * Handles the add-link text dialog: showMessage clears and closes it, while showError uploads the
 * entered text as an external link.
 */
package app.freeresources

import app.dialog.callback.TextCallback
import app.dialogs.BatchCodeDialogFragment
import app.payment.di.isNotEmpty

class `ExternalLinkDialogCallback`(
        private val dialog: BatchCodeDialogFragment,
        private val fragment: StudyMaterialFragment,
        private val isFreeResource: Boolean)
  : TextCallback {
  override fun showMessage(text: String) {
    dialog.setInputText("")
    dialog.dismiss()
  }

  override fun showError(text: String) {
    // Text failing isNotEmpty leaves the dialog open; teachers also get a tracking event before
    // the upload.
    if (text.isNotEmpty()) {
      if (fragment.viewModel.isTeacher())
        fragment.trackEvent("batch_study_material_added",
                "Add External Link")
      fragment.viewModel.uploadStudyMaterial(fragment.batchDetails?.batchCode, text, isFreeResource)
      dialog.setInputText("")
      dialog.dismiss()
    }
  }
}

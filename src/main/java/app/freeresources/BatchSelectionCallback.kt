/*
 * Dialog listener whose confirm uploads study material for the fragment's batch with an empty link
 * and a false flag; cancel does nothing.
 */
package app.freeresources

import app.dialogs.MessageImageDialog

class `BatchSelectionCallback`(
        private val fragment: StudyMaterialFragment)
  : MessageImageDialog.ImageDialogListener {
  override fun onConfirm(tag: Int) {
    fragment.viewModel.uploadStudyMaterial(fragment.batchDetails?.batchCode, "", false)
  }

  override fun onCancel(tag: Int) {
  }
}

/*
 * Dialog listener that, on confirm, shows the presenter's loader and then asks it to remove the
 * student from the batch.
 */
package app.batch

import app.dialogs.MessageImageDialog

class DeleteStudentCallback(val activity: StudentBatchInfoFragment, val studentId: Int?, val batchCode: String?) : MessageImageDialog.ImageDialogListener {
    override fun onCancel(dialog: Int) {
    }

    override fun onConfirm(dialog: Int) {
        activity.presenter.prepareForRequest()
        activity.presenter.deleteStudentFromBatch(studentId, batchCode)
    }
}

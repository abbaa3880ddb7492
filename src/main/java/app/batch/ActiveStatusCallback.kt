/*
 * Dialog listener whose confirm asks the fragment's presenter to toggle the student's active
 * status in the batch; cancel does nothing.
 */
package app.batch

import app.dialogs.MessageImageDialog

class ActiveStatusCallback(val activity: StudentBatchInfoFragment, val studentId: Int?, val batchCode: String?, val isActive: Int) : MessageImageDialog.ImageDialogListener {
    override fun onCancel(dialog: Int) {
    }

    override fun onConfirm(dialog: Int) {
        activity.presenter.updateStudentActiveStatus(studentId, batchCode, isActive)
    }
}

package app.course

import app.dialogs.MessageImageDialog

/**
 * Listener for dialogs whose buttons need no response.
 */
class NoOpPlayerListener : MessageImageDialog.ImageDialogListener {
    override fun onConfirm(requestCode: Int) {
        // No action required
    }

    override fun onCancel(requestCode: Int) {
        // No action required
    }
}

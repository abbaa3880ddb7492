/*
 * The message is set before the check, so an open dialog gets the new text without being shown
 * again.
 */
package app.dialog2

import androidx.appcompat.app.AlertDialog

/**
 * Shows prepared alert dialogs with a message set at show time.
 */
object DialogHelper {
    fun showMessage(dialog: AlertDialog, message: String) {
        dialog.setMessage(message)
        if (!dialog.isShowing) dialog.show()
    }
}

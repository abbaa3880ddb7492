/*
 * Builds a plain alert dialog with a title, a message and an OK button. The OK button has no
 * listener, so tapping it only closes the dialog.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import co.edvin.yaakj.R

/**
 * Shown instead of the create-batch screen when the account may create no more batches.
 */
class LimitReachedDialog : DialogFragment() {

    companion object {
        /**
         * One fixed tag string, so every caller can show and find the dialog under the same name.
         */
        const val TAG = "LimitReachedDialog"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.batch_limit_reached)
            .setMessage(R.string.batch_limit_reached_message)
            .setPositiveButton(R.string.ok, null)
            .create()
    }
}

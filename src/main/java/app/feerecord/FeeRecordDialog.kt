/*
 * Builds a message-only alert with a single OK button, whose null listener just lets the dialog
 * dismiss.
 */
package app.feerecord

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import co.edvin.yaakj.R

/**
 * Tells a faculty member without fee-record rights that only the owner can add fee records.
 */
class FeeRecordDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.fee_record_access_required)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        // The fragment tag to show and look up this dialog under, so a second copy is not added.
        const val TAG = "FeeRecordDialog"
    }
}

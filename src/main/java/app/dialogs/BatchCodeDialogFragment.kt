/*
 * newInstance stores every label and option in arguments, and onCreateDialog builds an EditText
 * and an AlertDialog from them. The button listeners are added in the show listener, once
 * getButton can return the buttons. The callback and the field are plain fields, not arguments, so
 * after the fragment is recreated the callback must be set again or clicks do nothing.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dialog.callback.TextCallback

/**
 * Asks for one line of text (a batch code, a link, a name). Both buttons hand the typed text to
 * the callback: the negative one as showMessage, the positive one as showError; neither closes
 * the dialog, so the screen decides whether to dismiss it.
 */
class BatchCodeDialogFragment : DialogFragment() {

    /**
     * While this is null, both buttons do nothing.
     */
    private var callback: TextCallback? = null
    /**
     * Set in onCreateDialog; before that, setInputText only updates the arguments.
     */
    private var input: EditText? = null

    fun setCallback(callback: TextCallback?) {
        this.callback = callback
    }

    fun setInputText(text: String?) {
        input?.setText(text)
        // Storing the text in the arguments too means a dialog built later still opens with it;
        // with no arguments, this step is skipped.
        arguments?.putString(ARG_TEXT, text)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val editText = EditText(requireContext()).apply {
            hint = args.getString(ARG_HINT)
            setText(args.getString(ARG_TEXT))
            // With numeric true the keyboard offers digits only.
            inputType = if (args.getBoolean(ARG_NUMERIC)) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
            isSingleLine = true
        }
        input = editText
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setView(editText)
            .setNegativeButton(args.getString(ARG_NEGATIVE), null)
            .setPositiveButton(args.getString(ARG_POSITIVE), null)
            .create()
        // Replacing the buttons' click listeners here stops the AlertDialog from dismissing itself
        // on a click.
        dialog.setOnShowListener {
            // The negative button sends the raw text and the positive one sends it trimmed: "  ab
            // " becomes "  ab " and "ab" respectively.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener { callback?.showMessage(editText.text.toString()) }
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { callback?.showError(editText.text.toString().trim()) }
        }
        return dialog
    }

    companion object {
        const val TAG = "BatchCodeDialogFragment"
        private const val ARG_TITLE = "TITLE"
        private const val ARG_NEGATIVE = "NEGATIVE"
        private const val ARG_POSITIVE = "POSITIVE"
        private const val ARG_HINT = "HINT"
        private const val ARG_NUMERIC = "NUMERIC"
        private const val ARG_TEXT = "TEXT"

        /** numeric asks for a number keyboard; text fills the field when it opens. */
        @JvmStatic
        fun newInstance(title: String?, negative: String?, positive: String?, hint: String?, numeric: Boolean, text: String?): BatchCodeDialogFragment =
            BatchCodeDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_NEGATIVE, negative)
                    putString(ARG_POSITIVE, positive)
                    putString(ARG_HINT, hint)
                    putBoolean(ARG_NUMERIC, numeric)
                    putString(ARG_TEXT, text)
                }
            }
    }
}

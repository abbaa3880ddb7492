/*
 * Displays an icon, title, description and one action button in a transparent, title-less dialog.
 * onCreate inflates the binding and populateViews fills it, after which the button is the single
 * path that reports back through ConfirmListener.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.annotation.DrawableRes
import app.ui.binding.MessageDialogBinding

class MessageDialog(context: Context,
                    @DrawableRes
                    private val iconRes: Int,
                    private val titleText: String,
                    private val descriptionText: String,
                    private val btn_text: String,
                    private val listner: ConfirmListener,
                    private val cancelable: Boolean
) : Dialog(context) {

    private lateinit var binding: MessageDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = MessageDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // When cancelable is false, back and outside taps cannot close it, which leaves the button
        // as the only exit.
        setCancelable(cancelable)
        populateViews()
    }

    private fun populateViews() {
        binding.ivDialogTop.setImageResource(iconRes)
        binding.tvDialogTitle.text = titleText
        binding.tvDialogDescription.text = descriptionText
        binding.btnDone.apply {
            text = btn_text
            setOnClickListener(::onButtonClick)
        }
    }

    private fun onButtonClick(view: View) {
        // Dismiss is requested before onConfirmed runs, so the callback fires while the dialog is
        // already closing.
        dismiss()
        listner.onConfirmed()
    }

    interface ConfirmListener {
        fun onConfirmed()
    }

}

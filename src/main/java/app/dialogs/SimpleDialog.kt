/*
 * Shows a title-and-message dialog using the DialogTroubleLoggingInBinding layout, whose only
 * action is an OK button that dismisses it.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import app.ui.binding.DialogTroubleLoggingInBinding

class SimpleDialog(
    context: Context,
    private val titleText: String?,
    private val messageText: String?
) : Dialog(context) {

    private lateinit var binding: DialogTroubleLoggingInBinding

    private fun onOkClicked(view: View?) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // binding is lateinit and first assigned here, so touching it before onCreate throws.
        binding = DialogTroubleLoggingInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // With cancelable off, back presses and outside taps are ignored, so OK is the only way to
        // close.
        setCancelable(false)

        // titleText goes into the title view and messageText into the description view.
        binding.title.text = titleText
        binding.descriptionMessage.text = messageText

        binding.okayButton.setOnClickListener { onOkClicked(it) }
    }

}

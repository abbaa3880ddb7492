package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import app.ui.binding.DialogTroubleLoggingInBinding

/**
 * Non-cancelable message dialog whose only exit is the OK button.
 */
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
        binding = DialogTroubleLoggingInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)

        // messageText goes into the title view and titleText into the description view; callers
        // see fields swapped relative to the parameter names.
        binding.title.text = messageText
        binding.descriptionMessage.text = titleText

        binding.okayButton.setOnClickListener { onOkClicked(it) }
    }

}

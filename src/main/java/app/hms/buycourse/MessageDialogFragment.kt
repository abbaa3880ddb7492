/*
 * A dialog that shows a message and a detail text and cannot be cancelled by the user. newInstance
 * stores both strings in the arguments bundle. onCreateView inflates the binding, reads the
 * strings back, fills the two text views and applies a rounded background. updateDialogTexts
 * replaces the texts on the dialog while it is showing. The binding lives from onCreateView until
 * onDestroy.
 */
package app.hms.buycourse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.edvin.yaakj.R
import androidx.fragment.app.DialogFragment
import app.ui.binding.FragmentNewProgressTimerBinding

class MessageDialogFragment : DialogFragment() {

    private var binding: FragmentNewProgressTimerBinding? = null
    /**
     * Force-unwraps the binding, so any access before onCreateView or after onDestroy throws.
     */
    private val getBinding get() = binding!!
    private val className = MessageDialogFragment::class.java.simpleName

    companion object {
        fun newInstance(dialogMessage: String, detailMessage: String): MessageDialogFragment {
            val args = Bundle()
            args.putString("DIALOG_MESSAGE", dialogMessage)
            args.putString("DETAIL_MESSAGE", detailMessage)
            val messageDialogFragment = MessageDialogFragment()
            messageDialogFragment.arguments = args
            return messageDialogFragment
        }
    }

    private fun setDialogTexts(message: String, description: String) {
        getBinding.tvMessage.text = message
        getBinding.tvMessageDescription.text = description
    }

    /**
     * Works only while the view exists, between onCreateView and onDestroy. Any other time the
     * getBinding unwrap throws.
     */
    fun updateDialogTexts(dialogMessage: String, detailMessage: String) {
        setDialogTexts(dialogMessage, detailMessage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewProgressTimerBinding.inflate(inflater, container, false)
        // Reads back the two keys that newInstance wrote. requireArguments throws if the fragment
        // was built without newInstance.
        setDialogTexts(requireArguments().getString("DIALOG_MESSAGE").toString(), requireArguments().getString("DETAIL_MESSAGE").toString())
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_rectangle_filled_white_outline_r30)
        return getBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // This is applied in onStart, when the dialog exists. Back presses and outside taps then
        // do nothing, so the caller must dismiss the dialog itself.
        dialog?.setCancelable(false)
    }
}

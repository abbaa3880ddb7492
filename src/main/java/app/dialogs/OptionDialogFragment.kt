/*
 * Builds a portrait two-choice dialog fragment that carries its four texts as Bundle arguments
 * under fixed keys, so a recreated fragment can redraw them. newInstance fills the Bundle;
 * onCreateView inflates the view and calls populateViews, which reads the keys back into the
 * public fields, binds the texts and wires both options to the optional LifecycleCallback.
 */
package app.dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dialog.callback.LifecycleCallback
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.ui.binding.CommonPortraitMessageDialogBinding
import co.edvin.yaakj.R

class OptionDialogFragment : DialogFragment() {

    var leftOption: String? = null
    var rightOption: String? = null
    var dialogMessage: String? = null
    var detailMessage: String? = null
    var listener: LifecycleCallback? = null
    private var binding: CommonPortraitMessageDialogBinding? = null

    companion object {
        /**
         * The keys written here must match the ones read in populateViews; a mismatch would leave
         * the views blank without any error.
         */
        fun newInstance(leftOption: String?, rightOption: String?, dialogMessage: String?, detailMessage: String?): OptionDialogFragment {
            val args = Bundle()
            args.putString("LEFT_OPTION", leftOption)
            args.putString("RIGHT_OPTION", rightOption)
            args.putString("DIALOG_MESSAGE", dialogMessage)
            args.putString("DETAIL_MESSAGE", detailMessage)
            return OptionDialogFragment().apply {
                arguments = args
            }
        }
    }

    private fun onLeftClick(view: View) {
        listener?.onStop()
    }

    /**
     * The right option reports onStart and the left one onStop; the fragment stays shown after
     * either tap.
     */
    private fun onRightClick(view: View) {
        listener?.onStart()
    }

    private fun populateViews() {
        leftOption  = requireArguments().getString("LEFT_OPTION")
        rightOption = requireArguments().getString("RIGHT_OPTION")
        dialogMessage = requireArguments().getString("DIALOG_MESSAGE")
        detailMessage = requireArguments().getString("DETAIL_MESSAGE")
        binding?.apply {
            tvMessage.text = dialogMessage
            // Null or empty detail text takes the gone branch, and any non-empty text is shown in
            // tvDetail.
            if (TextUtils.isEmpty(detailMessage)) {
                tvDetail.makeGone()
            } else {
                tvDetail.makeVisible()
                tvDetail.text = detailMessage
            }
            tvOptionLeft.setOnClickListener(::onLeftClick)
            tvOptionRight.setOnClickListener(::onRightClick)
            tvOptionLeft.text = leftOption
            tvOptionRight.text = rightOption

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // populateViews depends on binding being assigned first. The window background is applied
        // only when the dialog already exists.
        binding = CommonPortraitMessageDialogBinding.inflate(inflater, container, false)
        populateViews()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_rectangle_filled_white_outline_r16)
        return binding?.root
    }
}

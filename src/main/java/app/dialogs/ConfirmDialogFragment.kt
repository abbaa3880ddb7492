/*
 * Presents a two-button confirmation dialog whose texts travel in the fragment's argument Bundle,
 * so they are read back whenever the view is created. Callers build it through newInstance and
 * then assign listener directly; onCreateView inflates the binding, populateViews copies the
 * arguments into the public fields and the views, and each button forwards its tap to the
 * listener.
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
import app.ui.binding.CommonMessageDialogBinding
import co.edvin.yaakj.R

class ConfirmDialogFragment : DialogFragment() {

    var leftOption: String ?= null
    var rightOption: String? = null
    var dialogMessage: String? = null
    var detailMessage: String? = null
    var listener: LifecycleCallback? = null
    private var binding: CommonMessageDialogBinding? = null

    companion object {
        const val TAG = "ConfirmDialogFragment"

        /**
         * Any argument may be null; it is stored as a null string and later shows as empty text.
         */
        fun newInstance(leftOption: String?, rightOption: String?, dialogMessage: String?, detailMessage: String?): ConfirmDialogFragment {
            val args = Bundle()
            args.putString("LEFT_OPTION", leftOption)
            args.putString("RIGHT_OPTION", rightOption)
            args.putString("DIALOG_MESSAGE", dialogMessage)
            args.putString("DETAIL_MESSAGE", detailMessage)
            return ConfirmDialogFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * The left button maps to listener.onStop. Neither handler dismisses the dialog, and a tap
     * does nothing when no listener is set.
     */
    private fun onLeftClick(view: View) {
        listener?.onStop()
    }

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
            // isEmpty is true for both null and "", so either one hides the detail line, while a
            // message such as "Retry?" takes the visible branch.
            if (TextUtils.isEmpty(detailMessage)) {
                tvDetail.makeGone()
            } else {
                tvDetail.makeVisible()
                tvDetail.text = detailMessage
            }
            bOptionLeft.setOnClickListener(::onLeftClick)
            bOptionRight.setOnClickListener(::onRightClick)
            bOptionLeft.text = leftOption
            bOptionRight.text = rightOption
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment returns the root itself. binding must be
        // set before populateViews, whose binding?.apply would otherwise skip every view.
        binding = CommonMessageDialogBinding.inflate(inflater, container, false)
        populateViews()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_rectangle_filled_white_outline_r16)
        return binding?.root
    }

}

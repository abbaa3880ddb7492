/*
 * Shows the result of a payment in a dialog, choosing its image, texts and buttons by matching a
 * status string against the SUCCESS, FAILURE and PENDING values. onCreateView inflates the layout
 * into binding, then onViewCreated wires both click handlers and picks the state. Success reports
 * to the listener as soon as it is shown and hides both buttons. On failure the apply button
 * reports an error instead of closing the dialog, and in the pending state any dismissal reports a
 * cancel.
 */
package wallet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mvp.BaseDialogFragment
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.ui.binding.PaymentStatusBinding
import co.edvin.yaakj.R
import app.constants.AppConstants.ResultStatus
import app.constants.ErrorLogger
import app.constants.PaymentIntentFactory.PaymentCallback

class PaymentStatusDialog constructor(
    private val status: String,
    private val listener: PaymentCallback
) :
    BaseDialogFragment(){

    companion object {}

    /**
     * Assigned in onCreateView; bindView checks isInitialized before touching it.
     */
    lateinit var binding: PaymentStatusBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PaymentStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any dismissal while pending, from either button, reports cancellation; success and
        // failure dismissals report nothing here.
        if (status == ResultStatus.PENDING.value) {
            listener.onCancelled()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onApplyClick(view: View) {
        onPrimaryAction()
    }

    private fun onPrimaryAction() {
        // On failure the apply button only calls onError and leaves the dialog open; only the
        // close icon dismisses it from here.
        if (status == ResultStatus.FAILURE.value) {
            listener.onError()
        } else {
            dismiss()
        }
    }

    /**
     * Shared by the failure and pending states. Both buttons are made visible here because the
     * success state hides them.
     */
    private fun bindStatusText(
        binding: PaymentStatusBinding,
        title: String,
        description: String
    ) {
        binding.ivClose.makeVisible()
        binding.applyButton.makeVisible()
        binding.tvTitle.text = title
        binding.tvDesc.text = description
    }

    private fun showFailureState(binding: PaymentStatusBinding) {
        binding.ivMain.setImageDrawable(ErrorLogger.getResourceDrawable(R.drawable.ic_payment_failed, activity))
        val title = getString(R.string.payment_failed_exclaim)
        val description = getString(R.string.payment_unsuccessful_retry)
        bindStatusText(binding, title, description)
    }

    private fun showPendingState(binding: PaymentStatusBinding) {
        binding.ivMain.setImageDrawable(ErrorLogger.getResourceDrawable(R.drawable.ic_payment_processing, activity))
        // Only the pending state relabels the apply button; failure keeps the label from the
        // layout.
        binding.applyButton.text = getString(R.string.okay_no_caps)
        val title = getString(R.string.payment_in_process)
        val description = getString(R.string.payment_processing_bank)
        bindStatusText(binding, title, description)
    }

    private fun showSuccessState(binding: PaymentStatusBinding) {
        binding.ivMain.setImageDrawable(ErrorLogger.getResourceDrawable(R.drawable.ic_payment_success, activity))
        binding.ivClose.makeGone()
        binding.applyButton.makeGone()
        binding.tvTitle.text = getString(R.string.congratulations)
        binding.tvDesc.text = getString(R.string.money_added)
        // onSuccess fires when the state is bound, not on a click, so it fires again each time
        // bindView runs for a success status.
        listener.onSuccess()
    }

    private fun bindView() {
        if (this::binding.isInitialized) {
            binding.run {
                ivClose.setOnClickListener { onCloseClick(it) }
                applyButton.setOnClickListener { onApplyClick(it) }

            // Matching compares plain strings. A status equal to none of the three values has no
            // branch, leaving the inflated layout unchanged apart from the click listeners.
            when (status) {
                ResultStatus.SUCCESS.value -> showSuccessState(this)
                ResultStatus.FAILURE.value -> showFailureState(this)
                ResultStatus.PENDING.value -> showPendingState(this)
                }
            }
        }
    }
}

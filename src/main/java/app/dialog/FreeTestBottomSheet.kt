/*
 * Shows a bottom sheet that collects a test's attempt count. onCreateDialog builds the sheet, then
 * onCreateView inflates the binding and calls setupViews, which needs the binding to exist.
 * Ticking the checkbox switches the field between locked unlimited text and numeric entry. Save
 * hands the field's text to onAttemptsConfirmed and then dismisses.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mvp.BaseDialogFragment
import app.payment.di.hideKeyboard
import app.payment.di.isNotEmpty
import app.ui.binding.AttemptCountSheetBinding
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Asks for an attempt count; attemptsText pre-fills it, and "unlimited" in any case locks the
 * field and ticks the checkbox. attemptsText is kept in the arguments and the host activity takes
 * the result, so the system can make the sheet again (a turned screen, a restored process).
 */
class FreeTestBottomSheet() : BaseDialogFragment() {

    constructor(attemptsText: String) : this() {
        arguments = Bundle().apply { putString("attemptsText", attemptsText) }
    }

    /**
     * Read on each use, so the activity must implement FreeTestCallback, or the cast throws a
     * ClassCastException when Save is pressed.
     */
    private val freeTestBottomSheetCallback: FreeTestCallback get() = requireActivity() as FreeTestCallback
    /**
     * A missing argument reads as an empty string, which leaves the field as the layout sets it.
     */
    private val attemptsText: String get() = requireArguments().getString("attemptsText").orEmpty()

    private lateinit var binding: AttemptCountSheetBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // setState(3) is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully and,
            // with hiding off, cannot be swiped away.
            behavior.setPeekHeight(400)
            behavior.setHideable(false)
            behavior.setState(3)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AttemptCountSheetBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        if (attemptsText.isNotEmpty())
            binding.etNoOfAttempts.setText(attemptsText)
        if (attemptsText.equals("unlimited", ignoreCase = true)) {
            binding.etNoOfAttempts.inputType = InputType.TYPE_NULL
            binding.cbUnlimitedCheck.isChecked = true
        } else {
            binding.etNoOfAttempts.inputType = InputType.TYPE_CLASS_NUMBER
            binding.cbUnlimitedCheck.isChecked = false
        }
        binding.cbUnlimitedCheck.setOnClickListener { onUnlimitedToggled(it) }
        binding.btnSave.setOnClickListener { onConfirmClicked(it) }
        binding.closeButton.setOnClickListener { onCancelClicked(it) }
    }

    private fun onUnlimitedToggled(view: View) {
        if (binding.cbUnlimitedCheck.isChecked) {
            binding.etNoOfAttempts.inputType = InputType.TYPE_NULL
            // When checked, the field is locked and filled with the localized unlimited string.
            // When unchecked, it returns to numeric entry and is cleared. The keyboard is hidden
            // either way.
            binding.etNoOfAttempts.setText(this.getString(R.string.unlimited))
        } else {
            binding.etNoOfAttempts.inputType = InputType.TYPE_CLASS_NUMBER
            binding.etNoOfAttempts.setText("")

        }
        binding.etNoOfAttempts.hideKeyboard()
    }

    private fun onConfirmClicked(view: View) {
        // The field text is passed as is, so it can be empty, a number or the unlimited string.
        freeTestBottomSheetCallback.onAttemptsConfirmed(binding.etNoOfAttempts.text.toString())
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    companion object
}

/*
 * Shows a bottom sheet confirming a saved or edited test and tells the host activity when it
 * closes. onCreateDialog opens it expanded and not hideable. onCreateView inflates the binding and
 * wires the close button and the share-link row, and each click dismisses before calling
 * onDismissed.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mvp.BaseDialogFragment
import app.ui.binding.BottomSheetSaveFreeTestBinding
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Confirmation sheet after saving a test; isEdit switches the heading to the edited wording. isEdit
 * is kept in the arguments and the host activity is told of the close, so the system can make the
 * sheet again.
 */
class TestSaveBottomSheet() : BaseDialogFragment() {

    constructor(isEdit: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("isEdit", isEdit) }
    }

    /**
     * Cast on each click, so the host activity must implement Callback or the cast throws.
     */
    private val callback: Callback get() = requireActivity() as Callback
    private val isEdit: Boolean get() = requireArguments().getBoolean("isEdit")

    private lateinit var testSaveBinding: BottomSheetSaveFreeTestBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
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
        testSaveBinding = BottomSheetSaveFreeTestBinding.inflate(inflater, container, false)
        setupListeners()
        return testSaveBinding.root
    }

    private fun setupListeners() {
        testSaveBinding.ivCloseButton.setOnClickListener {
            onCancelClicked(it)
        }

        testSaveBinding.llShareTestLink.setOnClickListener {
            onSaveClicked(it)
        }
        // Without isEdit the heading keeps its layout text; only the edited case overrides it.
        if(isEdit)
            testSaveBinding.tvAddTest.text = this.getString(R.string.test_edited_successfully)
    }

    private fun onSaveClicked(view: View) {
        // The share-link row does the same as the close button: dismiss, then notify the host.
        dismiss()
        callback.onDismissed()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        callback.onDismissed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host activity and called on each close or share-link click.
     */
    interface Callback{
        fun onDismissed()
    }

    companion object
}

/*
 * Shows the terms and conditions card fetched by TermsViewModel in a bottom sheet that cannot be
 * dragged, cancelled or closed by tapping outside; it closes through its buttons or the back key.
 * onCreateView builds the view model from the given factory, starts the fetch and observes the
 * result, which fills the texts and the two buttons. Update dismisses the sheet and then calls the
 * section callback; Cancel and back only dismiss.
 */
package app.terms

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.auth.viewmodel.TermsViewModel
import app.constants.ViewUtils
import app.editprofile.di.SectionActions
import app.mvp.BaseDialogFragment
import app.mvp.Status
import app.mvp.ViewModelFactory
import app.ui.binding.TermsConditionBottomSheetBinding
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class TermsBottomSheet(
    private val vmFactory: ViewModelFactory?,
    private val bottomSheetCallback: SectionActions?
) : BaseDialogFragment() {

    /** The system's constructor, for a sheet it recreates (rotation, a restored process). */
    constructor() : this(null, null)

    private lateinit var tcBinding: TermsConditionBottomSheetBinding
    private lateinit var viewModel: TermsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyleSheet)
    }

    /**
     * setCancelable(false) stops back from cancelling the dialog, so this key listener is what
     * lets back close it, through dismissSheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissSheet()
                true
            } else false
        }
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.apply {
            behavior.apply {
                // The sheet cannot be dragged down, and opens already expanded.
                isDraggable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        tcBinding = TermsConditionBottomSheetBinding.inflate(inflater, container, false)
        // A recreated sheet has no factory or callback, which only its creator holds: it closes.
        val vmFactory = vmFactory ?: return tcBinding.root.also { dismiss() }
        // The view model is scoped to this fragment, so it lives as long as the sheet does.
        viewModel = ViewModelProvider(this, vmFactory).get(TermsViewModel::class.java)
        // setupClickListeners also starts the fetch before observeTerms subscribes; both need
        // viewModel to be assigned first, since it is lateinit.
        setupClickListeners()
        observeTerms()
        return tcBinding.root
    }

    private fun dismissSheet() {
        dismiss()
    }

    private fun setupClickListeners() {
        viewModel.fetchTermsAndConditions()
        tcBinding.tvCancel.setOnClickListener {
            dismissSheet()
        }

        tcBinding.tvUpdate.setOnClickListener {
            dismissSheet()
            // The sheet is dismissed before onActionOne runs, so the callback acts after the sheet
            // has been asked to close.
            bottomSheetCallback?.onActionOne()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun observeTerms() {
        // Tied to viewLifecycleOwner, so updates stop when the sheet's view is destroyed; statuses
        // other than the three listed are ignored.
        viewModel.getTermsLiveData().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> showLoading()

                Status.SUCCESS -> {
                    hideLoading()
                    // Unwraps two levels: the resource's payload, then the card inside it; a null
                    // at either level leaves the layout's own texts in place.
                    populateCard(resource.data?.data)
                }

                Status.ERROR -> {
                    hideLoading()
                    showError(resource.error?.message)
                }

                else -> { }
            }
        }
    }

    /**
     * emblem1 dresses the Cancel button and emblem2 the Update button; a missing emblem leaves
     * that button's text and colour as inflated. Each colour goes through
     * ViewUtils.setTextColorSafe with the hex of R.color.color_3C4852 as its other argument.
     */
    private fun populateCard(model: CardResponseModel?) {
        val data = model ?: return

        tcBinding.tvHeading.text = data.heading
        tcBinding.tvSubHeading.text = data.subHeading
        tcBinding.tvDesc.text = data.description

        data.emblem1?.let { emblem ->
            tcBinding.tvCancel.text = emblem.text
            ViewUtils.setTextColorSafe(
                tcBinding.tvCancel,
                emblem.color,
                ViewUtils.colorToHex(requireContext(), R.color.color_3C4852)
            )
        }

        data.emblem2?.let { emblem ->
            tcBinding.tvUpdate.text = emblem.text
            ViewUtils.setTextColorSafe(
                tcBinding.tvUpdate,
                emblem.color,
                ViewUtils.colorToHex(requireContext(), R.color.color_3C4852)
            )
        }
    }

    companion object {
        const val SPACING = 8
    }
}

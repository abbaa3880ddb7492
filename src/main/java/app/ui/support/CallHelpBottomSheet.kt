/*
 * Shows a help card in a bottom sheet, built from a CallHelpModel passed in through the fragment
 * arguments. newInstance stores the model under "PARAM_DATA", and onViewCreated reads it back,
 * fills in the texts, icons and backgrounds, and attaches the tap handlers. Each action row is
 * hidden when its cta is missing. A tap on a row hands that cta's deeplink to the listener set
 * through setListener. The binding exists only between onCreateView and onDestroyView.
 */
package app.ui.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.constants.ViewUtils
import app.payment.di.visibilityOf
import app.ui.binding.CallHelpBottomSheetBinding
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.tabs.CallHelpModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CallHelpBottomSheet : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: CallHelpBottomSheetBinding? = null
    private var callHelp: CallHelpModel? = null
    private var listener: CallHelpListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CallHelpBottomSheetBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, callHelp stays null, so every text is set to null and both rows get
        // visibilityOf(false).
        arguments?.let {
            callHelp = it.getParcelable<CallHelpModel>("PARAM_DATA")
        }

        // Must run after callHelp is read, since populateViews reads it.
        populateViews()
        setClickListeners()
    }

    private fun getBinding(): CallHelpBottomSheetBinding {
        return checkNotNull(binding)
    }

    private fun setClickListeners() {
        getBinding().apply {
            closeButton.setOnClickListener(::onCloseClick)
            callHelpLayout.setOnClickListener(::onCta1Click)
            shareWhatsappLayout.setOnClickListener(::onCta2Click)
        }
    }

    /**
     * The listener is a plain field and is not stored in the arguments, so a fragment recreated by
     * the system has none until this is called again.
     */
    fun setListener(listener: CallHelpListener?) {
        this.listener = listener
    }

    private fun populateViews() {
        getBinding().apply {
            titleText.text = callHelp?.title
            subtitle.text = callHelp?.subtitle

            shareWhatsappText.text = callHelp?.cta2?.text
            callNowText.text = callHelp?.cta1?.text

            ViewUtils.loadUserImage(callNowImage, callHelp?.cta1?.icon, null)
            ViewUtils.loadUserImage(whatsappImage, callHelp?.cta2?.icon, null)

            ViewUtils.loadBackgroundImage(callHelpLayout, callHelp?.cta1?.bgImage)
            ViewUtils.loadBackgroundImage(shareWhatsappLayout, callHelp?.cta2?.bgImage)
            ViewUtils.loadBackgroundImage(cardView, callHelp?.bgImage)

            // A missing cta1 hides the call row; a missing cta2 hides the share row.
            callHelpLayout.visibility = visibilityOf(callHelp?.cta1 != null)
            shareWhatsappLayout.visibility = visibilityOf(callHelp?.cta2 != null)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCta1Click(view: View) {
        // Nothing happens if the cta, its deeplink or the listener is null.
        callHelp?.cta1?.deeplink?.let {
            listener?.onDeeplinkClicked(it)
        }
    }

    private fun onCta2Click(view: View) {
        callHelp?.cta2?.deeplink?.let {
            listener?.onDeeplinkClicked(it)
        }
    }

    interface CallHelpListener {
        fun onDeeplinkClicked(deeplink: DeeplinkModel)
    }

    companion object {

        /**
         * Passing the model through arguments, not the constructor, lets it survive the system
         * recreating the fragment.
         */
        fun newInstance(callHelp: CallHelpModel): CallHelpBottomSheet {
            val fragment = CallHelpBottomSheet()
            val args = Bundle()
            args.putParcelable("PARAM_DATA", callHelp)
            fragment.arguments = args
            return fragment
        }
    }
}

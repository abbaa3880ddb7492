/*
 * Shows a bottom sheet where the user ticks one or more report reasons, adds an optional comment
 * and submits both to a listener. onCreateDialog makes the sheet open fully when shown, and
 * onViewCreated fills the header and the reason list from the model and wires the buttons. The
 * list's adapter calls onSelectionChanged with its live set of ids, and this class keeps that set.
 * Submit is enabled only while at least one reason is ticked, and submitting hands the ids and
 * comment to the listener before closing the sheet.
 */
package app.chat.report

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import co.valmera.app.data.model.chatV2.ReportAbuseType
import co.valmera.app.data.model.chatV2.ReportChatModel

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

import androidx.core.content.ContextCompat
import app.ui.binding.ReportConversation

import java.util.ArrayList
import java.util.HashSet

class ReportDialog(var reportChatModel: ReportChatModel?, var listener: ReportSubmitListener?) : BottomSheetDialogFragment(),
    ReportTypeAdapter.SelectionListener {

    /** The system's constructor, for a sheet it recreates (rotation, a restored process). */
    constructor() : this(null, null)

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws IllegalStateException if it
     * is read outside that span, such as from a callback arriving after the view is gone.
     */
    private var _binding: ReportConversation? = null
    private val binding get() = checkNotNull(_binding)
    private var adapter: ReportTypeAdapter? = null
    /**
     * After the first change this becomes the adapter's own set, so from then on both hold the
     * same object.
     */
    var selectedIds = hashSetOf<Int>()

    interface ReportSubmitListener {
        fun onReportSubmitted(ids: ArrayList<Int>, comment: String)
    }

    /**
     * Switches enabled state and tint together, so a disabled button does not keep the primary
     * tint.
     */
    private fun setSubmitEnabled(enable: Boolean) {
        binding.submitButton.isEnabled = enable
        if (enable)
            binding.submitButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), co.edvin.yaakj.R.color.colorPrimary)
        else
            binding.submitButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), co.edvin.yaakj.R.color.gray_light)
    }


    companion object {
        // Opens the sheet fully once the dialog is shown (state 3 is expanded)
        fun expandSheet(di: DialogInterface) {
            val d = di as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            // With no sheet view, or one that is not a FrameLayout, the sheet is left in its
            // default state.
            if (bottomSheet != null)
                BottomSheetBehavior.from(bottomSheet).setState(3)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the parent class builds a BottomSheetDialog, which expandSheet also
        // relies on.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            expandSheet(it)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReportConversation.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated sheet has no reasons or listener, which only its creator holds: it closes.
        val reportChatModel = reportChatModel ?: return dismiss()
        binding.mainHeadingText.text = reportChatModel.headerText
        binding.headerDescText.text = reportChatModel.headerDescription
        val context = requireContext()
        binding.reportTypeList.layoutManager = LinearLayoutManager(context)
        adapter =
            ReportTypeAdapter(reportChatModel.options as ArrayList<ReportAbuseType>, this)
        binding.reportTypeList.adapter = adapter
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // No reason is ticked yet, so submit starts off until onSelectionChanged turns it on.
        setSubmitEnabled(false)
        binding.submitButton.setOnClickListener {
            // Copies the set into a new list for the listener; the list follows the set's
            // iteration order, not the order of ticking.
            val reportList = arrayListOf<Int>()
            reportList.addAll(selectedIds)
            listener?.onReportSubmitted(reportList, binding.descriptionEdit.text.toString())
            dismiss()
        }
    }

    /**
     * Example: ticking ids 2 and 5 gives size 2 and enables submit, and unticking both leaves an
     * empty set and disables it again.
     */
    override fun onSelectionChanged(updatedReportIds: HashSet<Int>) {
        selectedIds = updatedReportIds
        val size = updatedReportIds.size > 0
        setSubmitEnabled(size)
    }
}

package co.valmera.app.ui.tutor.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import app.constants.AppConstants.TimeRange
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Picks how far back the transaction history reaches. A new choice is stored in the screen's view
 * model and the list reloads from its first page; picking the current one only closes the sheet.
 */
class DateFilterSheet(private val listener: TransactionsHistoryActivity.FilterListener?) : BottomSheetDialogFragment() {

    /** The sheet the fragment manager makes again on restore; the screen's own reload then serves. */
    constructor() : this(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = (requireActivity() as TransactionsHistoryActivity).viewModel
        val group = RadioGroup(requireContext())
        for ((range, label) in LABELS) {
            val button = RadioButton(requireContext())
            button.id = View.generateViewId()
            button.text = getString(label)
            button.isChecked = range == viewModel.getFilter()
            button.setOnClickListener {
                if (range != viewModel.getFilter()) {
                    viewModel.setFilter(range)
                    listener?.onFilterChanged(true) ?: (requireActivity() as TransactionsHistoryActivity).fetchTransactions(true)
                }
                dismiss()
            }
            group.addView(button)
        }
        return group
    }

    companion object {
        private val LABELS = listOf(
            TimeRange.TODAY to R.string.today,
            TimeRange.YESTERDAY to R.string.yesterday,
            TimeRange.WEEK to R.string.last_7_days,
            TimeRange.FIFTEEN_DAYS to R.string.last_15_days,
            TimeRange.MONTH to R.string.last_30_days,
            TimeRange.THREE_MONTHS to R.string.last_3_months
        )
    }
}

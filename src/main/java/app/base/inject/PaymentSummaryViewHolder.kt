/*
 * Binds one summary row of a RecyclerView: its one-based position, a fixed overview label and
 * three amounts from a StudentSummary. Each amount is formatted by AppUtils.formatCurrency with 0
 * as the second argument.
 */
package app.base.inject

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.payments.studentpayments.StudentSummary
import co.edvin.yaakj.R
import app.constants.AppUtils

class PaymentSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val orderView: TextView = itemView.findViewById(R.id.order)
    private val sectionNameView: TextView = itemView.findViewById(R.id.sectionName)
    /**
     * The due view shows totalUnpaid, the upcoming view shows totalFees and the paid view shows
     * totalPaid.
     */
    private val amountView: TextView = itemView.findViewById(R.id.tv_due_amount)
    private val amountView1: TextView = itemView.findViewById(R.id.tv_upcoming_amount)
    private val amountView2: TextView = itemView.findViewById(R.id.tv_paid_amount)

    fun bindSummary(summary: StudentSummary?) {
        // For example, position 0 shows "1"; RecyclerView's NO_POSITION of -1 would show "0".
        orderView.text = (adapterPosition + 1).toString()
        sectionNameView.text = ValmeraApplication.context.getString(R.string.overview)
        try {
            // When summary or totalUnpaid is null, this passes the text "null", while the next two
            // lines pass null, because toString is called on a nullable value here.
            amountView.text = AppUtils.getInstance().formatCurrency(summary?.totalUnpaid.toString(), 0)
            amountView1.text = AppUtils.getInstance().formatCurrency(summary?.totalFees?.toString(), 0)
            amountView2.text = AppUtils.getInstance().formatCurrency(summary?.totalPaid?.toString(), 0)


        } catch (e: Exception) {
            // A formatting failure is only printed, so any amount view not yet set keeps its
            // earlier text from a previous binding.
            e.printStackTrace()
        }

    }
}

/*
 * Drives a fixed four-row list in which row 0 is the payment summary and rows 1 to 3 are the due,
 * upcoming and paid instalment sections, each bound by InstalmentViewHolder. setData replaces the
 * summary, refills the three lists and then rebinds every row. The listeners must be set before
 * holders are created, because onCreateViewHolder hands them to each InstalmentViewHolder.
 */
package app.base.inject

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.payments.studentpayments.StudentSummary
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.edvin.yaakj.R

class StudentPaymentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var summary: StudentSummary? = null
    var dueInstalments: ArrayList<FeeTransaction> = ArrayList(0)
    var upcomingInstalments: ArrayList<FeeTransaction> = ArrayList(0)
    var paidInstalments: ArrayList<FeeTransaction> = ArrayList(0)
    private var instalmentClickListener: InstalmentClickListener? = null
    private var viewMoreListener: ViewMoreListener? = null

    /**
     * View type 0 inflates the summary layout. Any other type builds an instalment holder with the
     * listeners held at this moment.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_payment_summary_item, parent, false)
            PaymentSummaryViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_payment_instalment_item, parent, false)
            InstalmentViewHolder(view, instalmentClickListener, viewMoreListener)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The is checks skip binding if a holder of the other type arrives at a row.
        if (position == 0) {
            if (holder is PaymentSummaryViewHolder) {
                holder.bindSummary(summary)
            }
        } else {
            if (holder is InstalmentViewHolder) {
                // These tag strings reach the view-more listener unchanged when that section's
                // link is tapped.
                when (position) {
                    1 -> holder.bindSection(dueInstalments, "due")
                    2 -> holder.bindSection(upcomingInstalments, "upcoming")
                    3 -> holder.bindSection(paidInstalments, "paid")
                }
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun getItemCount(): Int {
        // The count is fixed, so all four rows show even when every section is empty.
        return 4
    }

    fun setInstalmentClickListener(instalmentClickListener: InstalmentClickListener?) {
        this.instalmentClickListener = instalmentClickListener
    }

    fun setViewMoreListener(viewMoreListener: ViewMoreListener?) {
        this.viewMoreListener = viewMoreListener
    }

    fun setData(studentSummary: StudentSummary?, dueInstalments: ArrayList<FeeTransaction>,
                upcomingInstalments: ArrayList<FeeTransaction>, paidInstalments: ArrayList<FeeTransaction>) {

        // The three lists are cleared and refilled in place rather than replaced, so click lambdas
        // in holders that captured them see the new contents.
        this.summary = studentSummary
        this.dueInstalments.clear()
        this.dueInstalments.addAll(dueInstalments)

        this.upcomingInstalments.clear()
        this.upcomingInstalments.addAll(upcomingInstalments)

        this.paidInstalments.clear()
        this.paidInstalments.addAll(paidInstalments)

        notifyDataSetChanged()

    }

    interface InstalmentClickListener {
        fun onInstalmentClicked(transaction: FeeTransaction)
    }

    interface ViewMoreListener {
        fun onViewMoreClicked(position: Int, sectionName: String, dueInstalments: String)
    }

    companion object
}

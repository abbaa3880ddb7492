/*
 * Renders one payment section row of the student payments list: a numbered heading, up to two
 * instalment cards and a view-more link. The adapter calls bindSection with the list for the row,
 * and the holder's own adapterPosition picks the section: 1 is due, 2 is upcoming, 3 is paid.
 * bindInstalmentView fills each inflated card, using that same position to choose the labels, the
 * status color and which date to show. Card taps go to the instalment listener with the tapped
 * transaction. The view-more link goes to the view-more listener with the position, the heading
 * text and the section tag string.
 */
package app.base.inject

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.inject.StudentPaymentsAdapter.InstalmentClickListener
import app.base.inject.StudentPaymentsAdapter.ViewMoreListener
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.DateUtils3
import app.constants.ViewUtils
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.edvin.yaakj.R

/**
 * Both listeners are fixed at construction, so changing them on the adapter later does not reach
 * holders that already exist.
 */
class InstalmentViewHolder(
    itemView: View,
    private var instalmentClickListener: InstalmentClickListener?,
    private var viewMoreListener: ViewMoreListener?
) : RecyclerView.ViewHolder(itemView) {

    private var orderText: TextView = itemView.findViewById(R.id.order)
    private var sectionNameText: TextView = itemView.findViewById(R.id.sectionName)
    private var instalmentsContainer: LinearLayout = itemView.findViewById(R.id.llInstalmentContainer)
    private var viewMoreText: TextView = itemView.findViewById(R.id.tvViewMore)


    /**
     * Rebuilds the card container from scratch on each bind, and the heading number is the
     * position plus one, so position 1 shows 2. For example, five instalments give two cards and a
     * visible view-more link, two instalments give two cards and a hidden link, and none give the
     * single empty-state layout.
     */
    fun bindSection(instalments: ArrayList<FeeTransaction>, dueInstallments: String) {
        orderText.setText((adapterPosition + 1).toString())

        when (adapterPosition) {
            1 -> sectionNameText.text = ValmeraApplication.context.getString(R.string.due_instalments)
            2 -> sectionNameText.text = ValmeraApplication.context.getString(R.string.upcoming_instalments)
            3 -> sectionNameText.text = ValmeraApplication.context.getString(R.string.paid_instalments)
        }

        viewMoreText.setOnClickListener { onViewMoreClicked(dueInstallments, it) }

        // Holders are recycled, so cards added by an earlier bind must be removed here or they
        // would stack up below the new ones.
        if (instalmentsContainer.childCount > 0) instalmentsContainer.removeAllViews()

        if (instalments.size == 0) {
            val instalmentView = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.layout_user_profile_no_installment_item, null)
            instalmentsContainer.addView(instalmentView)
        }


        if (instalments.size > 0) {
            val firstInstalmentView = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.layout_user_profile_installment_item, null)
            bindInstalmentView(firstInstalmentView, instalments[0], adapterPosition)
            // The lambda holds the list passed in and reads the element only on tap. The adapter
            // refills its lists in place, so a tap sees the current contents.
            firstInstalmentView.setOnClickListener { onFirstInstalmentClicked(instalments, it) }
            instalmentsContainer.addView(firstInstalmentView)
        }

        if (instalments.size > 1) {
            val secondInstalmentView = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.layout_user_profile_installment_item, null)
            bindInstalmentView(secondInstalmentView, instalments[1], adapterPosition)
            secondInstalmentView.setOnClickListener { onSecondInstalmentClicked(instalments, it) }
            instalmentsContainer.addView(secondInstalmentView)
        }

        // INVISIBLE rather than GONE keeps the link's space in the layout when there are two or
        // fewer instalments.
        if (instalments.size > 2)
            viewMoreText.visibility = View.VISIBLE
        else {
            viewMoreText.visibility = View.INVISIBLE
        }

    }

    @SuppressLint("SetTextI18n")
    private fun bindInstalmentView(view: View, transaction: FeeTransaction, position: Int) {
        val tvInstallmentName: TextView = view.findViewById(R.id.tv_installment_name)
        val tvAmount: TextView = view.findViewById(R.id.tv_amount)
        val tvDateLabel: TextView = view.findViewById(R.id.tv_date_label)
        val tvAmountDate: TextView = view.findViewById(R.id.tv_amount_date)
        val tvInstalmentStatus: TextView = view.findViewById(R.id.tv_instalment_status)
        val llPayViaEzCredAvailable: LinearLayout = view.findViewById(R.id.llPayViaEzCredAvailable)
        val tvInactiveLabel: TextView = view.findViewById(R.id.tv_inactive_label)

        tvInstallmentName.text = transaction.transactionName
        tvAmount.text = AppUtils.getInstance().formatCurrency("${transaction.discountedAmount}")

        tvInactiveLabel.visibility =
                if (transaction.isActive == AppConstants.TriState.YES.value)
                    View.GONE
                else View.VISIBLE

        llPayViaEzCredAvailable.visibility =
                if (transaction.ezEMIActive == AppConstants.TriState.YES.value)
                    View.VISIBLE
                else View.GONE

        when (position) {
            1 -> {
                tvDateLabel.text = ValmeraApplication.context.getString(R.string.due_date)
                tvInstalmentStatus.text = ValmeraApplication.context.getString(R.string.unpaid)
                ViewUtils.setDrawableColorFilter(tvInstalmentStatus.background, Color.parseColor("#FF4058"))
                tvAmountDate.text = formatDate(itemView.context, transaction.dueDate)
            }
            2 -> {
                tvDateLabel.text = ValmeraApplication.context.getString(R.string.due_date)
                tvInstalmentStatus.text = ValmeraApplication.context.getString(R.string.upcoming_caps)
                ViewUtils.setDrawableColorFilter(tvInstalmentStatus.background, Color.parseColor("#F5A623"))
                tvAmountDate.text = formatDate(itemView.context, transaction.dueDate)
            }
            // The paid section shows the receipt date, while the due and upcoming sections show
            // the due date.
            3 -> {
                tvDateLabel.text = ValmeraApplication.context.getString(R.string.receipt_date)
                tvInstalmentStatus.text = ValmeraApplication.context.getString(R.string.paid_caps)
                ViewUtils.setDrawableColorFilter(tvInstalmentStatus.background, Color.parseColor("#34C176"))
                tvAmountDate.text = formatDate(itemView.context, transaction.receiptDate)
            }
        }

    }

    /**
     * Reparses a UTC timestamp string in the ISO-style pattern with milliseconds into the default
     * date format of DateUtils3.
     */
    private fun formatDate(context: Context, date: String): String {
        return DateUtils3.convertTimeZoneFormat(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils3.DEFAULT_DATE_FORMAT)
    }

    private fun onFirstInstalmentClicked(instalments: ArrayList<FeeTransaction>, it: View) {
        instalmentClickListener?.onInstalmentClicked(instalments[0])
    }

    private fun onSecondInstalmentClicked(instalments: ArrayList<FeeTransaction>, it: View) {
        instalmentClickListener?.onInstalmentClicked(instalments[1])
    }

    private fun onViewMoreClicked(dueInstallments: String, itView: View?) {

        // Position 3 and any other position fall through to the paid screen name.
        val screenName = when (adapterPosition) {
            1 -> "Profile_Payment_UnpaidView"
            2 -> "Profile_Payment_UpcomingView"
            else -> "Profile_Payment_PaidView"
        }

        trackAnalytics(itemView.context, screenName)
        // sectionNameText holds the heading set in bindSection, so the listener receives the
        // localized section name.
        viewMoreListener?.onViewMoreClicked(adapterPosition, sectionNameText.text.toString(), dueInstallments)
    }

    private fun trackAnalytics(context: Context, screenName: String) {
    }

}

/*
 * Shows a coupon's change history as a vertical timeline in a RecyclerView. setHistoryList swaps
 * in a whole new list and redraws every row. onCreateViewHolder inflates one row layout, and
 * onBindViewHolder passes each model and its position to the holder. The holder fills in the key
 * and value texts and hides the lower connector line on the last row. Only when the entry has a
 * user id does it tint the circle and format the update time.
 */
package app.di.coupon2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.DateUtils3
import app.constants.ErrorLogger
import app.constants.ViewUtils
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryModel
import co.edvin.yaakj.R

class CouponHistoryAdapter(var context: Context) : RecyclerView.Adapter<CouponHistoryAdapter.CouponHistoryViewHolder>() {


    /**
     * Starts empty so getItemCount returns 0 before any data arrives; setHistoryList replaces this
     * reference rather than copying into it.
     */
    private var historyList: ArrayList<CouponHistoryModel> = ArrayList()

    /**
     * A null list is ignored, so the rows already shown stay on screen; otherwise the caller's
     * list is held directly and every row is rebound.
     */
    fun setHistoryList(historyList: ArrayList<CouponHistoryModel>?) {
        if (historyList != null) {
            this.historyList = historyList
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun onBindViewHolder(holder: CouponHistoryViewHolder, position: Int) {
        val c = historyList[position]
        holder.bind(c, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponHistoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val view = inflater.inflate(R.layout.row_coupon_history, parent, false)

        return CouponHistoryViewHolder(view)
    }

    inner class CouponHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("RestrictedApi")
        fun bind(userHistory: CouponHistoryModel, position: Int) {
            val textDisplay = itemView.findViewById<TextView>(R.id.title)
            val textValue = itemView.findViewById<TextView>(R.id.textDisplay)
            val textDate = itemView.findViewById<TextView>(R.id.updated_At)
            val viewCircle = itemView.findViewById<View>(R.id.view_circle)
            val upperLine = itemView.findViewById<View>(R.id.upper_line)
            val lowerLine = itemView.findViewById<View>(R.id.lower_line)
            val backgroundShape = ErrorLogger.getResourceDrawable(
                R.drawable.shape_circle_color_primary,
                context
            )


            // On the last row the lower line is made INVISIBLE, which keeps its space, so the
            // timeline stops at the final circle; with 3 entries only position 2 takes this
            // branch.
            if (position == historyList.size - 1) {
                upperLine.visibility = View.VISIBLE
                lowerLine.visibility = View.INVISIBLE
            } else {
                upperLine.visibility = View.VISIBLE
                lowerLine.visibility = View.VISIBLE
            }

            textDisplay.text = userHistory.key.toString()
            textValue.text = userHistory.value.toString()


            // Entries without a userId stop here, so neither the circle colour nor the date text
            // is set for them.
            if (userHistory.userId.isNullOrEmpty()) {
                return
            }

            ViewUtils.setBackgroundWithColor(
                backgroundShape,
                viewCircle,
                userHistory.userId!!,
                "#009AE0"

            )
            // A null updatedAt gives empty text and "-1" shows the unlimited string; any other
            // value is parsed as epoch milliseconds, so a non-numeric string throws
            // NumberFormatException from toLong.
            textDate.text = when (val updatedAt = userHistory.updatedAt) {
                null -> ""
                "-1" -> context.getString(R.string.unlimited) ?: "Unlimited"
                else ->
                    DateUtils3.formatMillisAsDateTime(updatedAt.toLong()) ?: ""
            }
        }
    }
}

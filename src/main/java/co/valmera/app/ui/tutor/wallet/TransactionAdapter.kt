/*
 * Binds a list of TransactionHistory rows to a RecyclerView. The adapter keeps the caller's
 * ArrayList itself and changes it in place, so clearItems and addItems also change the list the
 * caller passed in. Each change is followed by the matching notify call so the view stays in step
 * with the list.
 */
package co.valmera.app.ui.tutor.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppUtils
import app.constants.DateUtils3
import co.edvin.yaakj.R
import co.valmera.app.data.model.wallet.TransactionHistory

/**
 * Rows of the wallet's transaction history. Pages are appended with addItems; a refresh clears
 * the list first. Tapping a row's receipt hands its receipt URL (null before one is generated)
 * to the listener.
 */
class TransactionAdapter(
    private val items: ArrayList<TransactionHistory>,
    private val listener: TransactionsHistoryActivity.ReceiptDownloadListener
) : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

    override fun getItemCount(): Int = items.size

    fun isEmpty(): Boolean = items.isEmpty()

    /**
     * Every row is gone, so a full data-set change is reported rather than a range.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun addItems(newItems: ArrayList<TransactionHistory>) {
        // New rows start at the old size: with 20 rows and a page of 10, rows 20 to 29 are
        // reported as inserted. An empty page reports a zero-length range.
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder =
        TransactionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_wallet_transaction, parent, false))

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val nameView: TextView = view.findViewById(R.id.tv_name)
        private val descriptionView: TextView = view.findViewById(R.id.tv_description)
        private val amountView: TextView = view.findViewById(R.id.tv_amount)
        private val dateView: TextView = view.findViewById(R.id.tv_date)
        private val receiptView: TextView = view.findViewById(R.id.tv_download_receipt)

        fun bind(transaction: TransactionHistory) {
            nameView.text = transaction.name
            descriptionView.text = transaction.description
            amountView.text = AppUtils.getInstance().formatCurrency(transaction.amount)
            // createdAt is parsed with an ISO pattern in which the trailing Z is a quoted literal,
            // not a zone field, then written out in DISPLAY_DATE_FORMAT.
            dateView.text = DateUtils3.convertTimeZoneFormat(
                transaction.createdAt,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                DateUtils3.DISPLAY_DATE_FORMAT
            )
            // Set on every bind, so a recycled holder's click always carries the transaction now
            // shown in it.
            receiptView.setOnClickListener { listener.onReceiptDownload(transaction.receiptUrl) }
        }
    }
}

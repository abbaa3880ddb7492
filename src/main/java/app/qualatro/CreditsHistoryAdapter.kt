/*
 * Shows credit history entries in a RecyclerView, one row per entry, with its points text, action
 * and time. The presenter formats each row's timestamp. Callers grow the backing list with
 * addItems as pages arrive, or empty it with clearItems before reloading.
 */
package app.qualatro

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RowCreditHistoryBinding
import co.valmera.app.data.model.credit.CreditsHistory
import co.edvin.yaakj.R

class CreditsHistoryAdapter(
        private val creditsHistories: ArrayList<CreditsHistory>,
        context: Context?,
        private val presenter: CreditsPresenter<CreditsView>
) : RecyclerView.Adapter<CreditsHistoryAdapter.CreditsViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    companion object {}

    override fun getItemCount(): Int {
        return creditsHistories.size
    }

    fun addItems(dataList: ArrayList<CreditsHistory>) {
        // An empty page changes nothing and sends no notification.
        if (dataList.size > 0) {
            creditsHistories.addAll(dataList)
            // New items go at the end, so the inserted range starts at the old size. For example,
            // 20 existing rows plus 5 new ones notifies positions 20 to 24.
            notifyItemRangeInserted(creditsHistories.size - dataList.size, dataList.size)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        this.creditsHistories.clear()
        // Every row is removed, so the whole data set is refreshed rather than a range.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CreditsViewHolder, position: Int) {
        with(creditsHistories[position]) {
            // A negative amount is shown as a debit using its absolute value, so -15 shows as 15.
            // Otherwise type "credit" picks the credited text and any other type picks the
            // deducted text.
            if (amount.toInt() < 0) {
                holder.binding.tvPoints.text = holder.binding.tvPoints.context.getString(R.string.coins_debited, Math.abs(amount.toInt()))
            } else if (type == "credit")
                holder.binding.tvPoints.text = holder.binding.tvPoints.context.getString(R.string.coins_credited, amount)
            else
                holder.binding.tvPoints.text = holder.binding.tvPoints.context.getString(R.string.coins_deducted, amount)

            holder.binding.tvAction.text = action
            holder.binding.tvTime.text = presenter.formatDate(createdAt)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditsViewHolder {
        return CreditsViewHolder(RowCreditHistoryBinding.inflate(inflater, parent, false))
    }

    inner class CreditsViewHolder(val binding: RowCreditHistoryBinding) : RecyclerView.ViewHolder(binding.root)
}

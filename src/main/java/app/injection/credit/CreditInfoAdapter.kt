/*
 * Shows a list of credit entries in a RecyclerView, one row per item with its text and amount.
 * Rows are inflated through the generated view binding in onCreateViewHolder and filled by
 * position in onBindViewHolder. replaceItems swaps the whole list and redraws every row.
 */
package app.injection.credit

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CreditInfoItemBinding
import co.valmera.app.data.model.credit.CreditInfo

/**
 * The items list is held by reference, so replaceItems also changes the list the caller passed in.
 */
class CreditInfoAdapter(
    private val items: ArrayList<CreditInfo.CreditInfoItem>,
    context: Context
) : RecyclerView.Adapter<CreditInfoAdapter.CreditInfoViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CreditInfoViewHolder, position: Int) {
        holder.binding.tvText.text = items[position].text
        holder.binding.tvAmount.text = items[position].amount.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditInfoViewHolder {
        val binding = CreditInfoItemBinding.inflate(inflater, parent, false)
        return CreditInfoViewHolder(binding)
    }

    fun replaceItems(creditInfoItems: ArrayList<CreditInfo.CreditInfoItem>) {
        items.clear()
        items.addAll(creditInfoItems)
        notifyDataSetChanged()
    }

    inner class CreditInfoViewHolder(val binding: CreditInfoItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}

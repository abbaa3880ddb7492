/*
 * Renders a list of coupon price lines in a RecyclerView, one row per CouponPriceDetail showing
 * its label and value. Each row is styled from string fields on its detail: fontWeight, fontSize
 * and line are compared with the value strings of the nested enums to pick the typeface, text size
 * and visible divider. setItems replaces the whole list and triggers a full redraw, and binding
 * looks the row's views up again on every call.
 */
package app.bundle

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.videostore.overview.CouponPriceDetail
import co.edvin.yaakj.R

class PriceDetailAdapter : RecyclerView.Adapter<PriceDetailAdapter.PriceDetailViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private var items: ArrayList<CouponPriceDetail> = ArrayList()

    override fun onBindViewHolder(holder: PriceDetailAdapter.PriceDetailViewHolder, position: Int) {
        holder.bindPriceDetail(items[position])
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceDetailAdapter.PriceDetailViewHolder {
        return PriceDetailViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_recommend_price_adapter,
                parent, false
            )
        )
    }

    /**
     * A null argument is ignored and the current rows stay; otherwise the passed list object
     * itself is kept, so later changes to it appear only after another notify call.
     */
    fun setItems(items: ArrayList<CouponPriceDetail>?) {
        if (items != null) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    inner class PriceDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bindPriceDetail(priceDetail: CouponPriceDetail) {
            val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
            val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
            val layoutDottedDivision: LinearLayout = itemView.findViewById(R.id.dotted_division)
            val layoutDivision: LinearLayout = itemView.findViewById(R.id.division)

            tvTitle.text = priceDetail.label
            tvAmount.text = priceDetail.value

            // Each style field is applied only when present; a null field leaves whatever
            // typeface, size or divider state the recycled row view already had.
            priceDetail.fontWeight?.let {
                when (it) {
                    // Only the exact string "bold" gives bold; any other non-null value, including
                    // "normal", sets both views back to normal.
                    FontWeight.BOLD.value -> {
                        tvTitle.setTypeface(null, Typeface.BOLD)
                        tvAmount.setTypeface(null, Typeface.BOLD)
                    }
                    else -> {
                        tvTitle.setTypeface(null, Typeface.NORMAL)
                        tvAmount.setTypeface(null, Typeface.NORMAL)
                    }
                }
            }

            // There is no else branch, so an unmatched value leaves the size as it was; textSize
            // is in sp, so "medium" gives 14sp on both label and amount.
            priceDetail.fontSize?.let {
                when (it) {
                    FontSize.SMALL.value -> {
                        tvTitle.textSize = 12f
                        tvAmount.textSize = 12f
                    }
                    FontSize.MEDIUM.value -> {
                        tvTitle.textSize = 14f
                        tvAmount.textSize = 14f
                    }
                    FontSize.LARGE.value -> {
                        tvTitle.textSize = 16f
                        tvAmount.textSize = 16f
                    }
                }
            }
            // At most one divider shows: the dotted and solid values each pick one layout, and any
            // other value hides both.
            priceDetail.line?.let {
                when (it) {
                    LineStyle.DOTTED.value -> {
                        layoutDottedDivision.visibility = View.VISIBLE
                        layoutDivision.visibility = View.GONE
                    }
                    LineStyle.SOLID.value -> {
                        layoutDottedDivision.visibility = View.GONE
                        layoutDivision.visibility = View.VISIBLE
                    }
                    else -> {
                        layoutDottedDivision.visibility = View.GONE
                        layoutDivision.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * These strings are compared exactly with the detail's fields, so matching is case-sensitive.
     */
    enum class LineStyle(val value: String) {
        DOTTED("doted"), SOLID("solid"),
    }

    enum class FontWeight(val value: String) {
        BOLD("bold"), NORMAL("normal")
    }

    enum class FontSize(val value: String) {
        SMALL("small"), MEDIUM("medium"), LARGE("large")
    }
}

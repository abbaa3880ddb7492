/*
 * Shows coupons as single-choice rows, highlighting the row at selectedPosition and reporting taps
 * to a CouponSelectionListener. A tap moves the selection, redraws only the old and new rows, and
 * then hands the tapped coupon to the listener. setCoupons replaces the backing list, while
 * addCoupons appends to it; both redraw every row.
 */
package app.course

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.videostore.overview.CouponsModel
import co.edvin.yaakj.R

class CouponsAdapter(
    private var context: Context,
    private var couponsList: ArrayList<CouponsModel>,
    private val overviewFragmentInteraction: CouponSelectionListener
) : RecyclerView.Adapter<CouponsAdapter.CouponViewHolder>() {

    /**
     * Index of the highlighted row. It starts at 0, so the first coupon is highlighted before any
     * tap.
     */
    private var selectedPosition = 0

    override fun getItemCount(): Int {
        return couponsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        return CouponViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.coupon_overview_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val couponsModelItem = couponsList[position].coupon
        holder.nameView.text = couponsModelItem?.code
        holder.discountView.text = couponsModelItem?.label
        if(position == selectedPosition){
            holder.contentLayout.setBackgroundResource(R.drawable.shape_rectangle_filled_lightblue_outline_blue_r6)
        }else{
            holder.contentLayout.setBackgroundResource(R.drawable.shape_rectangle_filled_white_outline_gray_r6)
        }

        holder.contentLayout.setOnClickListener {
            // The old index is kept so its row can be redrawn unhighlighted; e.g. selection 2 and
            // a tap on row 5 rebinds rows 2 and 5.
            val previousSelectedPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousSelectedPosition)
            notifyItemChanged(selectedPosition)
            // Uses the position captured when this row was bound, not one looked up at click time.
            overviewFragmentInteraction.onCouponSelected(couponsList[position])
        }
    }

    fun addCoupons(list: ArrayList<CouponsModel>?) {
        if (list != null) {
            couponsList.addAll(list)
        }
        // Rows are refreshed even when the list is null and nothing was added.
        notifyDataSetChanged()
    }

    class CouponViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.coupon_name)
        val discountView: TextView = itemView.findViewById(R.id.coupon_discount)
        val contentLayout: LinearLayout = itemView.findViewById(R.id.content_coupon)
    }

    fun setCoupons(couponsList: ArrayList<CouponsModel>?) {
        if (couponsList != null) {
            // Keeps the caller's list itself, so a later addCoupons appends into that same list.
            this.couponsList = couponsList
        }
        notifyDataSetChanged()
    }

    /**
     * Moves the highlight without calling the listener and redraws all rows.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    interface CouponSelectionListener{
        fun onCouponSelected(coupon:CouponsModel)
    }
}

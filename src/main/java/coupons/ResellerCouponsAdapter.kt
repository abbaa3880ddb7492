/*
 * Displays a list of ResellerCoupons in a RecyclerView. The adapter inflates reseller_coupons_item
 * for each row, and the holder copies each coupon's name and id into two TextViews.
 */
package coupons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.edvin.yaakj.R

class ResellerCouponsAdapter(list:ArrayList<ResellerCoupons>):
    RecyclerView.Adapter<ResellerCouponsAdapter.ResellerCouponsViewHolder>() {

   private  val items = list

    override fun onBindViewHolder(holder: ResellerCouponsViewHolder, position: Int) {
        holder.bindCoupon(items[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResellerCouponsViewHolder {
        val rowItem = LayoutInflater.from(
            parent.context
        ).inflate(
          R.layout.reseller_coupons_item,
            parent,
            false
        )

        return ResellerCouponsViewHolder(rowItem)
    }

    override fun getItemCount(): Int {
       return items.size
    }

    class ResellerCouponsViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        /**
         * Looks up both views on every bind instead of caching them. Both texts are overwritten
         * each time, so a recycled row never keeps an earlier coupon's values.
         */
        fun bindCoupon(coupon:ResellerCoupons){
            val name: TextView = itemView.findViewById(R.id.couponName)
          val id:TextView =  itemView.findViewById(R.id.couponId)


            name.text = coupon.couponName


            id.text = coupon.couponId


        }
    }
}

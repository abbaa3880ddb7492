/*
 * Shows a list of UserAll coupons as coupon_bottom_overview_item rows, each with a tappable action
 * label that toggles between assign and remove. The adapter inflates the rows and hands each item
 * to its holder. bindCoupon fills the text fields, then updateActionState sets the holder's
 * isAssigned flag from the item's action text. Each tap then flips that flag through
 * onActionClick.
 */
package coupons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ValmeraApplication
import co.edvin.yaakj.R
import app.constants.ViewUtils

class CouponAdapter(list:ArrayList<UserAll>): RecyclerView.Adapter<CouponAdapter.CouponOverviewViewHolder>() {

     /**
      * Holds the caller's ArrayList itself rather than a copy, and getItemCount and
      * onBindViewHolder read it live.
      */
     private val items = list

     override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CouponOverviewViewHolder {
        val rowItem = LayoutInflater.from(
            parent.context
        ).inflate(
            R.layout.coupon_bottom_overview_item,
            parent,
            false
        )
        return CouponOverviewViewHolder(rowItem)
    }

    override fun onBindViewHolder(holder: CouponOverviewViewHolder, position: Int) {
        holder.bindCoupon(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

     class CouponOverviewViewHolder(holderView:View):RecyclerView.ViewHolder(holderView)
     {
         private var view = holderView
        /**
         * This is toggle state kept per holder, and holders are reused across positions. It starts
         * true and carries over into the next binding unless updateActionState overwrites it.
         */
        private var isAssigned = true



         fun bindCoupon(userAll: UserAll){

            val couponType:TextView =  view.findViewById(R.id.couponType)
            val couponName:TextView =  view.findViewById(R.id.couponName)
            val couponValidity:TextView =  view.findViewById(R.id.couponVaidity)
            val couponId:TextView =  view.findViewById(R.id.couponId)
            val couponAction:TextView =  view.findViewById(R.id.couponAction)

            couponType.text = userAll.couponType
            couponName.text = userAll.couponName
            couponValidity.text = userAll.couponVaidity
            couponId.text = userAll.couponId
            couponAction.text = userAll.couponAction

            // Runs before the listener is attached, so the first tap toggles away from the state
            // that matches the item's action text.
            updateActionState(couponAction,userAll)
            couponAction.setOnClickListener{ view ->
              onActionClick(couponAction,view)
            }

        }

        private fun onActionClick(couponAction: TextView, view: View) {
            // The toggle changes only this label and the flag. UserAll is immutable, so rebinding
            // the row shows the item's stored action text again.
            if (isAssigned)  {
                couponAction.text = ValmeraApplication.context.getString(R.string.assign)
                ViewUtils.setTextColorSafe(couponAction,"#009AE0","#009AE0")
                // The qualified reference picks the holder's own view field, because the parameter
                // named view shadows it.
                Toast.makeText(this@CouponOverviewViewHolder.view.context, ValmeraApplication.context.getString(R.string.coupon_code_removed),Toast.LENGTH_SHORT).show()
                isAssigned = false
            } else {
                couponAction.text = ValmeraApplication.context.getString(R.string.remove)
                ViewUtils.setTextColorSafe(couponAction,"#cd0000","#cd0000")
                Toast.makeText(this@CouponOverviewViewHolder.view.context, ValmeraApplication.context.getString(R.string.coupon_code_assigned),Toast.LENGTH_SHORT).show()
                isAssigned = true
            }
        }

        fun updateActionState(view: TextView, userAll: UserAll) {
            // Compares against the upper-case string resources. An action text that matches
            // neither leaves isAssigned as it was, for example true from construction or whatever
            // an earlier binding or tap left.
            if(userAll.couponAction == ValmeraApplication.context.getString(R.string.remove_caps)){
                isAssigned = true
            }
            if(userAll.couponAction == ValmeraApplication.context.getString(R.string.assign_caps)){
                isAssigned = false
            }

        }

    }

}

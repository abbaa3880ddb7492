/*
 * Shows coupons in a sheet with label, name, code, an optional expiry line and an action text.
 * Taps on the action become apply or remove callbacks. The action is decided by reading back the
 * displayed text: a case-insensitive match with the apply string calls onCouponApply, a match with
 * the remove string calls onCouponRemove, and any other text does nothing. setCoupons replaces the
 * backing list and addCoupons appends to it.
 */
package app.course

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.videostore.overview.CouponsModel
import co.edvin.yaakj.R
import app.constants.ViewUtils

class StudentCouponAdapter(
    private var couponsList: ArrayList<CouponsModel>,
    private var studentCouponSheetInteraction: StudentCouponSheetListener
) : RecyclerView.Adapter<StudentCouponAdapter.StudentCouponViewHolder>() {

    override fun getItemCount(): Int {
        return couponsList.size
    }


    override fun onBindViewHolder(holder: StudentCouponViewHolder, position: Int) {
        val couponsModelItem = couponsList[position].coupon
        holder.typeView.text = couponsModelItem?.label
        holder.nameView.text = couponsModelItem?.name
        // Hidden first so a recycled row does not keep an earlier expiry; it is shown again only
        // when expire is present.
        holder.expireLayout.visibility = View.GONE
        couponsModelItem?.expire?.let { expire ->
            holder.expireLayout.visibility = View.VISIBLE
            holder.validityView.text = expire.text
            // Passes the server color together with a fixed hex default to the helper.
            ViewUtils.setTextColorSafe(holder.validityView, expire.color, "#cd0000");
        }
        holder.idView.text = couponsModelItem?.code
        // When link is null, the action text and color are not set here, and the click check below
        // reads whatever text the view already holds.
        couponsModelItem?.link?.let { link ->
            holder.actionView.text = link.text
            ViewUtils.setTextColorSafe(holder.actionView, link.color, "#009AE0");
        }

        holder.actionView.setOnClickListener {
            // The apply string comes from the view's context and the remove string from the
            // application context; equals with true ignores case.
            if (holder.actionView.text.toString().equals(it.context.getString(R.string.apply_caps),true)){
                // Uses the position captured at bind time to pick the coupon.
                studentCouponSheetInteraction.onCouponApply(couponsList[position])
            }else if (holder.actionView.text.toString().equals(ValmeraApplication.context.getString(R.string.remove_caps),true)){
                studentCouponSheetInteraction.onCouponRemove(couponsList[position])
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentCouponViewHolder {
        return StudentCouponViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.coupon_bottom_overview_student_item,
                parent,
                false
            )
        )
    }

    fun addCoupons(list: ArrayList<CouponsModel>?) {
        if (list != null) {
            couponsList.addAll(list)
        }
        // Rows are refreshed even when the list is null and nothing was added.
        notifyDataSetChanged()
    }

    class StudentCouponViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val typeView: TextView = itemView.findViewById(R.id.couponType)
        val nameView: TextView = itemView.findViewById(R.id.couponName)
        val expireLayout: RelativeLayout = itemView.findViewById(R.id.llCouponExpire)
        val validityView: TextView = itemView.findViewById(R.id.couponValidity)
        val idView: TextView = itemView.findViewById(R.id.couponId)
        val actionView: TextView = itemView.findViewById(R.id.couponAction)


    }

    fun setCoupons(couponsList: ArrayList<CouponsModel>?) {
        if (couponsList != null) {
            // Keeps the caller's list itself, so a later addCoupons appends into that same list.
            this.couponsList = couponsList
        }
        notifyDataSetChanged()
    }

    /**
     * Callbacks for the two actions the row text can request.
     */
    interface StudentCouponSheetListener{
        fun onCouponApply(coupon:CouponsModel)
        fun onCouponRemove(coupon:CouponsModel)
    }

}

/*
 * Shows a list of financing schemes in a RecyclerView where at most one row is expanded to reveal
 * its lower details. selectedPosition holds the expanded row. Binding compares each row's position
 * with it to show the bottom layout and flip the arrow. A row tap toggles it and then redraws
 * every row. The first row starts out expanded.
 */
package zentelix

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ZenteLixSchemeBinding
import co.valmera.app.data.model.payments.zentelix.ZenteLixScheme
import co.edvin.yaakj.R
import app.constants.AppUtils

class ZenteLixSchemeAdapter : RecyclerView.Adapter<ZenteLixSchemeAdapter.SchemeViewHolder>() {

    private val data = ArrayList<ZenteLixScheme>()
    // Position of the expanded scheme, -1 when none is expanded
    var selectedPosition = 0
    private lateinit var binding: ZenteLixSchemeBinding

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: SchemeViewHolder, position: Int) {
        val scheme = data[position]
        holder.bind(scheme)
        // Both branches set the state because holders are recycled; a reused view would otherwise
        // keep the previous row's expanded look.
        if (selectedPosition == position) {
            holder.bottomLayout.visibility = View.VISIBLE
            holder.expandIcon.rotation = 180f
        } else {
            holder.bottomLayout.visibility = View.GONE
            holder.expandIcon.rotation = 0f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchemeViewHolder {
        return SchemeViewHolder(ZenteLixSchemeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * reach the adapter; selectedPosition is kept, so the same index stays expanded in the new
     * list.
     */
    fun setSchemes(data: ArrayList<ZenteLixScheme>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    inner class SchemeViewHolder(val item: ZenteLixSchemeBinding) : RecyclerView.ViewHolder(item.root) {

        var expandIcon: ImageView = item.ivExpandCollapse
        var bottomLayout: LinearLayout = item.llBottom

        init {
            item.root.setOnClickListener {
                // Tapping the expanded row collapses it and tapping another moves the expansion:
                // with row 0 open, a tap on row 2 sets 2, and a second tap on row 2 sets -1.
                selectedPosition = if (selectedPosition == adapterPosition) -1
                else this@SchemeViewHolder.adapterPosition
                // A full refresh makes the previously expanded row rebind too, so it collapses.
                notifyDataSetChanged()
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(scheme: ZenteLixScheme) {

            with(item) {
                tvName.text = scheme.name
                tvScheme.text = String.format(
                    tvScheme.context.getString(R.string.schemes),
                    scheme.scheme
                )
                tvEffectiveTenure.text = String.format(
                    tvEffectiveTenure.context.getString(R.string.effective_tenure),
                    scheme.effectiveTenure
                )
                tvMinPrice.text = AppUtils.getInstance().formatCurrency(scheme.minPrice)
                tvMaxPrice.text = AppUtils.getInstance().formatCurrency(scheme.maxPrice)
                tvTotalEmi.text = scheme.totalEMI.toString()
                tvDownpayment.text = scheme.downpayment.toString()

                // TextUtils.isEmpty treats null and empty alike, so both show a dash.
                if(!TextUtils.isEmpty(scheme.processingFee)){
                    tvProcessingFee.text = scheme.processingFee
                }else{
                    tvProcessingFee.text = "-"
                }

                tvSubventionCharges.text = scheme.subventionCharges.toString()
            }
        }
    }
}

/*
 * Lists validity options in a RecyclerView. Each row shows its text, a promoted badge and a
 * collapsible price breakdown, looked up in priceDetails by the option's id. Tapping a collapsed
 * row expands it, records it in selectedPosition and reports the option's id to the
 * ValidityDropDownListener; tapping an expanded row only collapses it. getSelectedValidityId maps
 * the recorded row back to an id, while setValidityModels and setPriceDetails swap the data and
 * rebind every row.
 */
package app.course

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payment.di.isYes
import app.payment.di.visibilityOf
import app.bundle.PriceDetailAdapter
import app.ui.binding.ValidityDetailsBinding
import co.valmera.app.data.model.videostore.course.MultipleValidityModel
import co.valmera.app.data.model.videostore.overview.CouponPriceDetail

class ValidityAdapter(
    private val context: Context,
    private var validityModels: ArrayList<MultipleValidityModel>,
    private var priceDetails: HashMap<Int, ArrayList<CouponPriceDetail>>,
    private val dropDownListener: ValidityDropDownListener,
) : RecyclerView.Adapter<ValidityAdapter.ValidityViewHolder>() {

    /**
     * -1 means no row is selected; a tap or setSelectedPosition sets it, and replacing the models
     * does not reset it.
     */
    private var selectedPosition: Int = -1

    override fun getItemCount(): Int {
        return validityModels.size
    }

    override fun onBindViewHolder(holder: ValidityViewHolder, position: Int) {
        val data = validityModels[holder.absoluteAdapterPosition]
        holder.binding.tv_validity.text = data.text

        if (priceDetails.containsKey(data.id)) {
            val allPriceList = priceDetails[data.id]
            // The last entry is the amount payable; the others go to the price details list
            val priceList = arrayListOf<CouponPriceDetail>()
            // Copies every entry but the last: with three entries A, B and C, A and B fill the
            // details list and C becomes the payable row.
            for (i in 0 until allPriceList!!.size - 1) {
                priceList.add(allPriceList[i])
            }
            val studentAmountPayable = allPriceList[allPriceList.size - 1]
            holder.binding.tvStudentAmountPayable.text = studentAmountPayable.label
            holder.binding.tvStudentAmountPayable.visibility = View.VISIBLE
            holder.binding.tvStudentAmountPayableAmount.text = studentAmountPayable.value
            holder.binding.tvStudentAmountPayableAmount.visibility = View.VISIBLE
            // A fresh layout manager and PriceDetailAdapter are built on each bind.
            holder.binding.rvPriceDetails.layoutManager =
                LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false)
            val priceAdapter = PriceDetailAdapter().apply { setItems(priceList) }
            holder.binding.rvPriceDetails.adapter = priceAdapter
        } else {
            // Only this branch sets the details and arrows; when price details exist, they keep
            // whatever visibility the recycled view last had.
            holder.binding.llStudentPriceDetails.visibility = View.GONE
            holder.binding.stepOneArrowUp.visibility = View.GONE
            holder.binding.stepOneArrowDown.visibility = View.VISIBLE
        }

        holder.binding.tvPromoted.visibility = visibilityOf(data.isPromoted.isYes())

        // Re-expands only a promoted row at selectedPosition: with selectedPosition 2, row 2 opens
        // on bind only if that option is promoted.
        if (data.isPromoted.isYes() && selectedPosition == holder.absoluteAdapterPosition) {
            holder.binding.stepOneArrowUp.visibility = View.VISIBLE
            holder.binding.llStudentPriceDetails.visibility = View.VISIBLE
            holder.binding.stepOneArrowDown.visibility = View.GONE
        }

        holder.binding.ll_validity.setOnClickListener {
            toggleDetailsOnClick(holder, this, data, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValidityViewHolder {
        val binding = ValidityDetailsBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ValidityViewHolder(binding)
    }

    class ValidityViewHolder(val binding: ValidityDetailsBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun toggleDetailsOnClick(
        holder: ValidityViewHolder,
        adapter: ValidityAdapter,
        option: MultipleValidityModel,
        view: View?,
    ) {
        /**
         * Decides by the details layout's current visibility, not by selectedPosition; collapsing
         * leaves selectedPosition unchanged.
         */
        if (holder.binding.llStudentPriceDetails.visibility == View.VISIBLE) {
            holder.binding.llStudentPriceDetails.visibility = View.GONE
            holder.binding.stepOneArrowUp.visibility = View.GONE
            holder.binding.stepOneArrowDown.visibility = View.VISIBLE
        } else {
            holder.binding.stepOneArrowUp.visibility = View.VISIBLE
            holder.binding.llStudentPriceDetails.visibility = View.VISIBLE
            holder.binding.stepOneArrowDown.visibility = View.GONE
            // No rebind follows, so any other expanded row stays open.
            adapter.selectedPosition = holder.absoluteAdapterPosition
            // The listener receives the option's id.
            adapter.dropDownListener.onValiditySelected(option.id)
        }

    }

    fun getSelectedValidityId(): Int {
        // Returns -1 when nothing is selected, otherwise the id of the option at the selected row.
        if (selectedPosition == -1) return -1
        return validityModels[selectedPosition].id
    }

    fun setSelectedPosition(selectedPosition: Int) {
        // Does not notify, so rows reflect the new selection only when next bound.
        this.selectedPosition = selectedPosition
    }

    fun setValidityModels(data: ArrayList<MultipleValidityModel>) {
        this.validityModels = data
        // notifyDataSetChanged rebinds every row against the new list.
        notifyDataSetChanged()
    }

    fun setPriceDetails(priceDetailsHashMap: HashMap<Int, ArrayList<CouponPriceDetail>>) {
        this.priceDetails = priceDetailsHashMap
        notifyDataSetChanged()
    }

    interface ValidityDropDownListener {
        fun onValiditySelected(position: Int)
    }
}

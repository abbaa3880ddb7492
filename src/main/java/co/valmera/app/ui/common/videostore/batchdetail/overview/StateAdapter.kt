/*
 * Single-choice, searchable list of states. countryListSearch stays the full source while
 * countryList is what is shown; the filter rebuilds countryList from the source's matches and
 * redraws. A tap records the row and its item, tells the listener and redraws every row. Each
 * row's check is then decided by the key of selectedState or, without a key, by identity with the
 * tapped item.
 */
package co.valmera.app.ui.common.videostore.batchdetail.overview

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.edvin.yaakj.R
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import app.constants.DateUtils2
import app.payment.di.isNotEmpty
class StateAdapter(
    private var countryList: ArrayList<GetOverviewModel.States>,
    private var countryListSearch: ArrayList<GetOverviewModel.States>,
    var selectedState: GetOverviewModel.States?,
    private var countryListListner: StateSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Stays -1 until the first tap. Afterwards it only marks that a tap happened, because checks
     * are then matched by key or identity, not by index.
     */
    private var selectedPosition = -1

    /**
     * Compared by reference, so the checked row follows the same object after a search reorders or
     * shrinks countryList, since filtered lists hold the source's own instances.
     */
    private var selectedItem: GetOverviewModel.States? = null

    inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val optionText: TextView = itemView.findViewById(R.id.tv_option_select)
        val radioButton: RadioButton = itemView.findViewById(R.id.rb_option_select)
        val optionLayout: LinearLayout = itemView.findViewById(R.id.ll_option_select)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs off the main thread. A null query leaves values null, so the shown list is
             * kept; any other query builds a new list of the source items that
             * DateUtils2.matchesQuery accepts, which is empty if none match.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val result = FilterResults()
                val backUpList = ArrayList<GetOverviewModel.States>()

                charSequence?.let {
                    if (countryListSearch.size > 0) {
                        for (item in countryListSearch) {
                            if (DateUtils2.matchesQuery(item.name, charSequence.toString()))
                                backUpList.add(item)
                        }
                    }
                    result.values = backUpList
                }
                return result
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                if (results.values != null) {
                    countryList = results.values as ArrayList<GetOverviewModel.States>
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return countryList.size
    }

    @SuppressLint("SetTextI18n")
    private fun bindNormalViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val normalViewHolder = holder as NormalViewHolder
        val item = countryList[position]
        // Rows with an empty name are hidden rather than shown blank.
        if (!TextUtils.isEmpty(item.name))
            normalViewHolder.optionText.text = item.name
        else
            normalViewHolder.optionLayout.visibility = View.GONE
        if (selectedPosition != -1) {
            if (selectedState?.key.isNotEmpty()) {
                // Rows whose key does not match are unchecked, so a recycled view keeps no stale
                // check.
                normalViewHolder.radioButton.isChecked = countryList[position].key == selectedState?.key
            } else {
                // When selectedState has no key, the row is checked by the stored tapped item
                // instead.
                normalViewHolder.radioButton.isChecked = countryList[position] === selectedItem
            }

        } else {
            // Reached only while selectedPosition is -1, so every row is unchecked until the first
            // tap, even when selectedState was passed in.
            normalViewHolder.radioButton.isChecked = selectedPosition == position
        }

        normalViewHolder.optionLayout.setOnClickListener {
            // Tapping anywhere on the row goes through the radio button's handler, so both paths
            // select alike.
            normalViewHolder.radioButton.performClick()
        }

        normalViewHolder.radioButton.setOnClickListener {
            // position was captured at bind; notifyDataSetChanged rebinds all rows, so each
            // listener gets its current index again.
            selectedPosition = position
            selectedItem = countryList[position]
            countryListListner.onStateSelected(countryList[position])
            notifyDataSetChanged()

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> bindNormalViewHolder(holder, position)
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_radio, parent, false)
                NormalViewHolder(view)
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Every row uses type 1; any other type would throw in both create and bind.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    interface StateSelectListener {
        fun onStateSelected(state: GetOverviewModel.States)
    }

    companion object
}

/*
 * Shows a country picker as header and country rows in a RecyclerView and narrows it with a
 * Filter. Two lists are held: countryListSearch is the full source that filtering reads, and
 * countryList is what counts, binding and clicks index into. Filtering and resetCountryList both
 * replace countryList and then call notifyDataSetChanged, so every later bind and click reads the
 * new list. Taps on country rows are reported to the CountryClickListener passed in.
 */
package app.signup

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.isMatch
import app.payment.di.isDigitsOnly
import co.valmera.app.data.model.signups.CountryResponse
import co.edvin.yaakj.R

class CountryAdapter(
    private var context: Context,
    private var countryList: ArrayList<CountryResponse>,
    private var countryListSearch: ArrayList<CountryResponse>,
    private var countryListListner: CountryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; any other code makes both of them throw.
     */
    companion object {
        const val TYPE_COUNTRY_NORMAL = 1
        const val TYPE_COUNTRY_HEADER = 2
    }

    interface CountryClickListener {
        fun onCountryClick(country: CountryResponse)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on a worker thread, as Filter requires, and reads only countryListSearch. A
             * null query returns results whose values stay null, which publishResults ignores, so
             * the displayed rows stay as they were.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val tempList = ArrayList<CountryResponse>()
                if (charSequence == null) return filterResults

                if (countryListSearch.isNotEmpty()) {
                    for (country in countryListSearch) {
                        // Digit-only queries match against the ISO field, others against the name
                        if (if (charSequence.isDigitsOnly()) isMatch(country.countryISO, charSequence.toString()) else isMatch(country.countryname, charSequence.toString()))
                            tempList.add(country)
                    }
                }
                // An empty source or no matches gives an empty list, which clears the display
                // instead of keeping the old rows.
                filterResults.values = tempList
                return filterResults
            }

            /**
             * Runs on the main thread and swaps the filtered list in as the displayed one.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                if (filterResults.values != null) {
                    countryList = filterResults.values as ArrayList<CountryResponse>
                    notifyDataSetChanged()
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return countryList.size
    }

    /**
     * Headers are ordinary list items flagged isHeader, so section labels share positions with
     * country rows in countryList.
     */
    override fun getItemViewType(position: Int): Int {
        val country = countryList[position]
        return if (country.isHeader) {
            TYPE_COUNTRY_HEADER
        } else {
            TYPE_COUNTRY_NORMAL
        }
    }

    /**
     * A header row shows the item's countryname as its section label.
     */
    fun bindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val headerViewHolder = holder as CountryAdapter.DefaultViewHolder
        val country = countryList[position]
        headerViewHolder.countryInitial.text = country.countryname

    }

    @SuppressLint("SetTextI18n")
    fun bindNormalViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val normalViewHolder = holder as CountryAdapter.NormalViewHolder
        val response = countryList[position]
        // Rows missing a name or ISO are hidden; since holders are recycled, visibility is set on
        // every bind.
        if (!response.countryname.isNullOrEmpty() && !response.countryISO.isNullOrEmpty()) {
            normalViewHolder.countryName.visibility = View.VISIBLE
            normalViewHolder.countryName.text = "${response.countryFlag}   ${response.countryname} (${response.countryISO})"
        } else normalViewHolder.countryName.visibility = View.GONE
    }

    /**
     * Dispatches on the holder's view type, which is the type getItemViewType returned when the
     * holder was created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            CountryAdapter.TYPE_COUNTRY_NORMAL -> bindNormalViewHolder(holder, position)
            CountryAdapter.TYPE_COUNTRY_HEADER -> bindHeaderViewHolder(holder, position)
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CountryAdapter.TYPE_COUNTRY_NORMAL -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
                NormalViewHolder(view)
            }
            CountryAdapter.TYPE_COUNTRY_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country_header, parent, false)
                DefaultViewHolder(view)
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Shows the full list again after a search by making countryList refer to countryListSearch
     * itself.
     */
    fun resetCountryList() {
        countryList = countryListSearch
        notifyDataSetChanged()
    }

    inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val countryName: TextView = itemView.findViewById(R.id.tv_country_name)

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder has no current data position,
                // for example during a pending dataset change, and indexing with it would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The item is read from countryList, so the click reports the row in the current
                // filtered list, not in the unfiltered one.
                countryListListner.onCountryClick(countryList[adapterPosition])
            }
        }
    }

    /**
     * Header rows get no click listener, so tapping one does nothing.
     */
    inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val countryInitial: TextView = itemView.findViewById(R.id.tv_countryInitial)
    }
}

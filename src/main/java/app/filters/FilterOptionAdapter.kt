/*
 * Renders one filter group's options as checkboxes, radio buttons or range sliders, using a single
 * layout for all rows chosen from filterType. It keeps its own selection map and slider values.
 * The owner seeds these through restoreSelected, setMinValue and setMaxValue before rows bind,
 * because each bind reads them. User changes update that local state and are reported through
 * OptionListener tagged with filterIndex, so the owner can map them back to its group.
 */
package app.filters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import co.valmera.app.data.model.base.NameId
import co.edvin.yaakj.R
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar

class FilterOptionAdapter(
    private var filterIndex: Int,
    private var multiSelect: Boolean,
    private var filterType: AppConstants.InputType,
    private var items: ArrayList<NameId>,
    private var listener: OptionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keyed by NameId.id, so two items with the same id share one selected state.
     */
    private var selectedItems = HashMap<Int, NameId>()
    private var selectedMin = 0
    private var selectedMax = 0


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * items is the list handed to the constructor, so clear and addAll change the caller's list as
     * well.
     */
    fun updateItems(clear: Boolean, data: ArrayList<NameId>) {
        if (clear) items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (filterType) {
            AppConstants.InputType.CHECK -> bindCheckBox(holder, position)
            AppConstants.InputType.RADIO -> bindRadio(holder, position)
            AppConstants.InputType.RANGE -> bindRange(holder, position)
        }

    }

    /**
     * The viewType argument is ignored; every row gets the layout that matches filterType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (filterType) {
            AppConstants.InputType.CHECK -> {
                CheckBoxViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_checkbox, parent, false)
                )
            }
            AppConstants.InputType.RADIO -> {
                RadioViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_radio, parent, false)
                )
            }
            AppConstants.InputType.RANGE -> {
                RangeViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_range, parent, false)
                )
            }
        }
    }

    private fun bindCheckBox(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as CheckBoxViewHolder) {
            val item = items[position]
            val selected = selectedItems.containsKey(item.id)
            nameView.text = item.name
            // Flipping isChecked also fires the change listener set below, which updates
            // selectedItems and reports the change as well.
            container.setOnClickListener {
                checkBox.isChecked = !checkBox.isChecked
                listener.onItemSelected(filterIndex, item, checkBox.isChecked)
            }
            // Detach before restoring the state, so a recycled row doesn't run the listener from
            // its previous item and report a selection nobody made.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = selected
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedItems[item.id] = item
                } else {
                    selectedItems.remove(item.id)
                }
                listener.onItemSelected(filterIndex, item, isChecked)
            }
        }
    }

    inner class CheckBoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tvItemName)
        val checkBox: CheckBox = itemView.findViewById(R.id.cbItem)
        val container: LinearLayout = itemView.findViewById(R.id.llItem)
    }

    private fun bindRadio(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as RadioViewHolder) {
            val item = items[position]
            nameView.text = item.name
            // A container tap records this item locally without checking the button, then reports
            // the button's current state. The group-side radio branch ignores that flag and stores
            // the item anyway.
            container.setOnClickListener {
                selectedItems.clear()
                selectedItems[item.id] = item
                listener.onItemSelected(filterIndex, item, radioButton.isChecked)
            }
            radioButton.setOnCheckedChangeListener(null)
            radioButton.isChecked = selectedItems.containsKey(item.id)
            // Only a check is reported. Other rows are not unchecked here; they come back
            // unchecked when the owner rebuilds this adapter from the single stored item.
            radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedItems.clear()
                    selectedItems[item.id] = item
                    listener.onItemSelected(filterIndex, item, radioButton.isChecked)
                }
            }
        }
    }

    inner class RadioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_option_select)
        val radioButton: RadioButton = itemView.findViewById(R.id.rb_option_select)
        val container: LinearLayout = itemView.findViewById(R.id.ll_option_select)
    }

    @SuppressLint("SetTextI18n")
    private fun bindRange(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as RangeViewHolder) {
            val item = items[position]
            var min = 0
            var max = 0
            // The item name carries the available bounds as "min,max"
            if (item.name.contains(",")) {
                // For example, "100,5000" gives min 100 and max 5000. Without a comma both stay 0,
                // and a part that isn't an integer, such as the empty text after "5,", throws
                // NumberFormatException.
                item.name.split(",").let {
                    min = it[0].toInt()
                    max = it[1].toInt()
                }
            }
            rangeSlider.setMinValue(min.toFloat())
            rangeSlider.setMaxValue(max.toFloat())

            // Start thumbs come from the adapter-wide selectedMin and selectedMax, which are 0
            // unless setMinValue or setMaxValue ran. Every range row in this adapter therefore
            // shares them.
            rangeSlider.setMinStartValue(selectedMin.toFloat())
            rangeSlider.setMaxStartValue(selectedMax.toFloat())

            // The slider takes the bounds and start values set above only when apply() is called.
            rangeSlider.apply()
            rangeSlider.setOnRangeSeekbarChangeListener { newMin, newMax ->
                if (newMin != null && newMax != null) {
                    // Values arrive from the slider as numbers and are truncated to Int. The owner
                    // then receives the chosen pair plus this row's available bounds parsed from
                    // the item name.
                    selectedMin = newMin.toInt()
                    selectedMax = newMax.toInt()
                    headerView.text = AppUtils.getInstance().formatCurrency(selectedMin.toString(), 0) + " - " + AppUtils.getInstance().formatCurrency(selectedMax.toString(), 0)
                    listener.onRangeChanged(filterIndex, selectedMin, selectedMax, min, max)
                }
            }
        }

    }

    inner class RangeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerView: TextView = itemView.findViewById(R.id.tvHeader)
        val rangeSlider: CrystalRangeSeekbar = itemView.findViewById(R.id.rangeSlider)
    }


    /**
     * Only bindRange reads this value, so it must be set before the range row binds or the thumbs
     * start at the earlier value.
     */
    fun setMaxValue(maxVal: Int) {
        selectedMax = maxVal
    }

    fun setMinValue(minVal: Int) {
        selectedMin = minVal
    }

    /**
     * Merges into the current map instead of replacing it; a null map adds nothing.
     */
    fun restoreSelected(items: HashMap<Int, NameId>?) {
        items?.entries?.forEach {
            selectedItems[it.key] = it.value
        }
    }

    /**
     * Both callbacks pass this adapter's filterIndex as index.
     */
    interface OptionListener {
        fun onItemSelected(index: Int, selectedItem: NameId, selected: Boolean)
        fun onRangeChanged(index: Int, min: Int, max: Int, availableMin: Int, availableMax: Int)
    }
}

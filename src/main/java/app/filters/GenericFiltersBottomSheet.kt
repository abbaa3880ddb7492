/*
 * Shows filter groups in a bottom sheet, lets the user change each group's picks in a separate
 * picker activity, and returns the edited groups to a listener. setFilters stores clones of the
 * caller's groups, and onResume hands them to the adapter. Tapping a group starts
 * AllFiltersActivity with its current picks, and onActivityResult merges the returned picks back
 * into that group before redrawing its row. Nothing reaches the caller until Apply passes on the
 * edited clones; Close only dismisses. pickedByReturnKey turns applied groups into string request
 * parameters.
 */
package app.filters

import androidx.core.view.ViewCompat
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GenericFiltersBottomSheet : BottomSheetDialogFragment() {

    private var recyclerView: RecyclerView? = null
    private var applyButton: Button? = null
    private var closeButton:ImageView?=null
    private var clearButton:TextView?=null
    private var adapter: FilterGroupAdapter? = null
    private var listener: FiltersListener? = null
    /**
     * Working copies of the caller's groups, indexed by the same positions the adapter shows and
     * the picker activity returns.
     */
    private var filters: ArrayList<GenericFilterModel> = arrayListOf()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1234 is the request code used in onFilterClicked, so only results from the picker are
        // handled here.
        if (requestCode == 1234 && resultCode == android.app.Activity.RESULT_OK && data != null) {
            val position = data.getIntExtra("POSITION", -1);
            var newMap: HashMap<Int, NameId>
            if (data.getSerializableExtra("SELECTED_IDS") != null && data.getSerializableExtra("SELECTED_IDS") is HashMap<*, *>) {
                // The returned map replaces the group's picks entirely rather than adding to them.
                filters[position].selectedItems.clear()
                newMap = data.getSerializableExtra("SELECTED_IDS") as HashMap<Int, NameId>
                // Merges the existing options with the returned picks in a HashSet, so a picked
                // item not yet in the list is added and an item already there appears once, as far
                // as NameId's equality holds; the list's previous order is lost here.
                var data = hashSetOf<NameId>()

                if (filters[position].list!=null) {
                    data = HashSet(filters[position].list!!)
                }
                newMap.forEach { (key, value) ->
                    data.add(value)
                    filters[position].selectedItems[key] = value
                }
                filters.get(position).list?.clear()
                filters.get(position).list?.addAll(data)
                if (filters[position].type.equals("check", ignoreCase = true)) {
                    // The comparator gives second-selected minus first-selected: with first picked
                    // and second not, 0 - 1 = -1, so first sorts ahead; two picked or two unpicked
                    // items compare as 0.
                    filters[position].list?.let {
                        // Selected items are moved to the front
                        it.sortWith { first, second ->
                            (if (filters[position].selectedItems.containsKey(second?.id)) 1 else 0) -
                                (if (filters[position].selectedItems.containsKey(first?.id)) 1 else 0)
                        }
                    }
                }
            }
            // Runs whenever the result is OK with data, even if SELECTED_IDS was missing, so the
            // row is redrawn from the group's current state.
            adapter?.notifyItemChanged(position)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_generic_filters_bottom_sheet, container, false)

        // Initialize views
        recyclerView =view.findViewById(R.id.rvGenericFilters)

        // Stops the list from passing its scrolls to the sheet's behaviour as nested scrolls.
        recyclerView?.let { ViewCompat.setNestedScrollingEnabled(it, false) }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the groups each time the sheet resumes, including on return from the picker
        // after onActivityResult has updated them; the adapter exists by now because onViewCreated
        // runs first.
        adapter?.setGroups(filters)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup Adapter
        adapter = FilterGroupAdapter(object :FilterGroupAdapter.GroupListener{
            override fun onFilterClicked(position: Int, model:GenericFilterModel) {
                val intent = Intent(requireContext(), AllFiltersActivity::class.java)
                intent.putExtra("EXTRA_TYPE_ID", model.typeId)
                intent.putExtra("EXTRA_TITLE", model.name)
                intent.putExtra("EXTRA_TYPE", model.type)
                // The current picks go out as a Serializable extra and come back under the same
                // key, with POSITION telling onActivityResult which group to update.
                intent.putExtra("SELECTED_IDS", model.selectedItems)
                intent.putExtra("POSITION",position)
                startActivityForResult(intent,1234)
            }
            override fun onResetClicked() {

            }
        });
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())

        // When the dialog is shown, looks up the Material bottom sheet frame and puts its
        // behaviour in the expanded state, so the sheet opens at full height.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        applyButton=  view.findViewById<Button>(R.id.btn_apply_filter)
        applyButton?.setOnClickListener {
            // Hands over the edited clones, not the caller's original objects.
            listener?.onFiltersApplied(filters)
            dismiss()
        }

        closeButton=  view.findViewById<ImageView>(R.id.close)
        closeButton?.setOnClickListener {
            dismiss()
        }

        clearButton=  view.findViewById<TextView>(R.id.clear_filters)
        clearButton?.setOnClickListener {

            // Clearing resets range groups' chosen min and max to 0 and drops every group's picks,
            // but keeps the options and the available bounds; the change reaches the caller only
            // if Apply is then pressed.
            filters.forEach {
                if (it.type.equals("range", true)) {
                    it.min=0
                    it.max=0
                }
                it.selectedItems.clear()
            }

            adapter?.notifyDataSetChanged()
        }
    }

    fun setFilters(data: ArrayList<GenericFilterModel>) {
        // Clones each group so picks edited in the sheet do not touch the caller's models until
        // Apply; call this before the sheet is shown, as onResume reads this list.
        filters = arrayListOf();
        data.forEach {
            filters.add(it.clone())
        }
    }

    fun setListener(listener: FiltersListener?) {

        this.listener = listener
    }

    interface FiltersListener {
        fun onFiltersApplied(filters: ArrayList<GenericFilterModel>)
    }

    companion object {
        /** Opens the sheet on these groups over the activity; Apply hands them to the listener. */
        fun show(activity: FragmentActivity, groups: ArrayList<GenericFilterModel>, listener: FiltersListener) =
            GenericFiltersBottomSheet().apply {
                setFilters(groups)
                setListener(listener)
            }.show(activity.supportFragmentManager, "GenericFiltersBottomSheet")

        /** Each group's picks under the group's return key, as "[1,2]", as a listing's request takes them. */
        fun pickedByReturnKey(filters: List<GenericFilterModel>): HashMap<String, String> {
            val map = HashMap<String, String>()
            // Groups with no picks are left out, and a later group with the same returnKey
            // overwrites an earlier one. Keys {3, 7} print as "[3, 7]" and become "[3,7]" once
            // spaces are removed. Range min and max are not included.
            filters.filter { it.selectedItems.isNotEmpty() }.forEach { map[it.returnKey] = it.selectedItems.keys.toString().replace(" ", "") }
            return map
        }
    }
}

/*
 * Loads the organisation's students page by page through the injected presenter, keeps the ids the
 * tutor ticks, and sends them as the coupon's user list. The presenter answers through
 * showStudents, showFilters, onCouponSaved and onUsersUpdated. Loaded rows live in students and
 * ticked ids live in selected. A reset load clears only students, so ticks made before a new
 * search or filter are kept and still saved. Every search edit and every applied filter reloads
 * from the first page with the current search and filterMap, and scrolling to the last row asks
 * for the next page.
 */
package co.valmera.app.ui.tutor.couponManagement.couponStudentSelection

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.students.CouponStudentsPresenterContract
import app.coupon.students.CouponStudentsViewContract
import app.coupon.students.StudentRecord
import app.coupon.students.StudentsResponse
import app.filters.GenericFilterModel
import app.filters.GenericFiltersBottomSheet
import app.filters.GenericFiltersModel
import app.payment.di.visibilityOf
import app.ui.binding.CouponStudentSelectionBinding
import app.ui.binding.CouponStudentSelectionItemBinding
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * The students a coupon (PARAM_COUPON_CODE) is for: the tutor searches the organisation's students
 * (filtered by the filter sheet's batches), picks some and saves them as the coupon's students; the
 * coupons list shows again.
 */
class CouponStudentSelection : BaseActivity(), CouponStudentsViewContract, GenericFiltersBottomSheet.FiltersListener {

    /**
     * Loads students and filters and saves the coupon's users; attached in onCreate after
     * injection and detached in onDestroy.
     */
    @Inject
    lateinit var selection: CouponStudentsPresenterContract<CouponStudentsViewContract>

    private lateinit var binding: CouponStudentSelectionBinding

    /**
     * Rows loaded so far, in page order; cleared only by a reset load.
     */
    private val students = ArrayList<StudentRecord>()

    /**
     * Ticked student ids in tick order, without duplicates; ids of rows no longer loaded stay here
     * and are saved too.
     */
    private val selected = LinkedHashSet<String>()

    /**
     * Current search text, or null when the box is blank.
     */
    private var search: String? = null

    /** The filter sheet's groups, and their picks as the students request takes them ("[301]"). */
    private var filters: ArrayList<GenericFilterModel>? = null
    /**
     * Null until filters are first applied, so the first loads go without a filter.
     */
    private var filterMap: HashMap<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CouponStudentSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must run before attachView below, since selection is lateinit and unset until
        // this call.
        getActivityComponent().injectCouponStudentSelection(this)
        selection.attachView(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = StudentRowAdapter()
        // When the last loaded row becomes visible, the presenter has more pages and no load is
        // running, the next page is requested with the same search and filters. With 20 rows, last
        // visible position 19 gives 19 + 1 == 20, so page two loads.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (last + 1 == students.size && selection.hasMore() && !selection.isLoading()) selection.loadStudents(false, search, filterMap)
            }
        })
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Blank or whitespace-only text becomes null, and every edit restarts from the
                // first page.
                search = s?.toString()?.takeIf { it.isNotBlank() }
                selection.loadStudents(true, search, filterMap)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Works against the loaded rows only. If every loaded id is already ticked, the whole set
        // is cleared, including ticks on rows not loaded now; otherwise the loaded ids are added.
        // With no rows, containsAll of an empty list is true, so the tap clears every tick.
        binding.selectdeselectStudent.setOnClickListener {
            val ids = students.mapNotNull { it.user?.id }
            if (selected.containsAll(ids)) selected.clear() else selected.addAll(ids)
            showSelection()
        }
        // Filters are fetched only while none are cached; after that the cached groups, holding
        // the picks last applied, open the sheet directly.
        binding.tvFilter.setOnClickListener { filters?.let { GenericFiltersBottomSheet.show(this, it, this) } ?: selection.loadFilters() }
        binding.button.setOnClickListener { save() }
        selection.loadStudents(true, null, null)
    }

    /**
     * Rebinds every row so the checkboxes follow selected, and refreshes the count.
     */
    private fun showSelection() {
        binding.selectedStudents.text = "${selected.size} selected"
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Builds [{"key":"userId","values":[id, ...]}] from the ticked ids in tick order; with nothing
     * ticked, values is an empty array.
     */
    private fun save() {
        val values = JsonArray()
        selected.forEach { values.add(it) }
        val picked = JsonObject()
        picked.addProperty("key", "userId")
        picked.add("values", values)
        selection.updateCouponUsers(JsonArray().apply { add(picked) }, intent.getStringExtra(CouponListing.PARAM_COUPON_CODE) ?: "")
    }

    /**
     * A reset replaces the rows, and any other load appends its page. A null response or list adds
     * nothing but still updates the empty view and the count.
     */
    override fun showStudents(reset: Boolean, response: StudentsResponse?) {
        if (reset) students.clear()
        response?.data?.list?.let { students.addAll(it) }
        binding.llNotFound.visibility = visibilityOf(students.isEmpty())
        showSelection()
    }

    override fun showFilters(filters: GenericFiltersModel?) {
        // A response without a list returns before anything is cached or shown, so the next tap on
        // the filter asks again.
        this.filters = filters?.data?.list ?: return
        GenericFiltersBottomSheet.show(this, this.filters!!, this)
    }

    /** Each group's picks go to the students request under the group's return key, as "[1,2]". */
    override fun onFiltersApplied(filters: ArrayList<GenericFilterModel>) {
        this.filters = filters
        filterMap = GenericFiltersBottomSheet.pickedByReturnKey(filters)
        selection.loadStudents(true, search, filterMap)
    }

    /**
     * Saving the coupon ends the same way as updating its users.
     */
    override fun onCouponSaved(model: CouponBaseModel?) {
        onUsersUpdated(model)
    }

    override fun onUsersUpdated(model: CouponBaseModel?) {
        // CLEAR_TOP with SINGLE_TOP brings back the coupons list already on the stack instead of
        // stacking a new one.
        startActivity(Intent(this, CouponListing::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }

    override fun onDestroy() {
        // The guard keeps onDestroy from throwing when the activity is destroyed before injection
        // ran.
        if (::selection.isInitialized) selection.detachView()
        super.onDestroy()
    }

    private inner class StudentRowAdapter : RecyclerView.Adapter<StudentRowAdapter.Row>() {

        inner class Row(val row: CouponStudentSelectionItemBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(CouponStudentSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = students.size

        override fun onBindViewHolder(holder: Row, position: Int) {
            val user = students[position].user
            holder.row.tvName.text = user?.name
            holder.row.tvNumber.text = user?.mobile
            // The old listener is removed before the checked state is set, so a recycled row does
            // not change selected for the student it showed before.
            holder.row.chkSelected.setOnCheckedChangeListener(null)
            holder.row.chkSelected.isChecked = selected.contains(user?.id)
            // Only the count text is updated here, not the whole list, so ticking a box does not
            // rebind the rows.
            holder.row.chkSelected.setOnCheckedChangeListener { _, checked ->
                user?.id?.let { if (checked) selected.add(it) else selected.remove(it) }
                binding.selectedStudents.text = "${selected.size} selected"
            }
            // A tap anywhere on the row toggles the box, which runs the listener above.
            holder.itemView.setOnClickListener { holder.row.chkSelected.toggle() }
        }
    }
}

/*
 * Keeps the loaded course pages in courses and the picked ids in selected; the picks outlive
 * searches and filter changes. Search text, filter picks and scrolling all call loadCourses with
 * the current search and filterMap, and showCourses takes the answer. Save turns the ids into one
 * courseId selection. It then either creates the coupon from the CreateCoupon model or sends the
 * selection with an existing coupon's code. The presenter answers through onCouponCreated or
 * showCouponDetails.
 */
package co.valmera.app.ui.tutor.couponManagement.couponCourseDetails

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.CouponContract
import app.coupon.CouponView
import app.filters.GenericFilterModel
import app.filters.GenericFiltersBottomSheet
import app.filters.GenericFiltersModel
import app.payment.di.visibilityOf
import app.ui.binding.CouponCourseDetailsBinding
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * The last step of a new coupon: the tutor picks the courses it applies to (searched, filtered by
 * the filter sheet's categories and paged, or all of them) and saves the coupon. A coupon for chosen students goes on to picking them;
 * otherwise the coupons list shows again. With PARAM_COUPON_CODE alone it changes the courses of
 * that coupon instead.
 */
class CouponCourseDetails : BaseActivity(), CouponView, GenericFiltersBottomSheet.FiltersListener {

    @Inject
    lateinit var presenter: CouponContract<CouponView>

    private lateinit var binding: CouponCourseDetailsBinding

    /**
     * Null when opened without CreateCoupon.PARAM_COUPON; save then treats the screen as editing
     * an existing coupon.
     */
    private var model: CouponCreateModel? = null

    /**
     * Pages loaded so far for the current search and filters; the row adapter reads this list
     * directly.
     */
    private val courses = ArrayList<CourseBaseModel>()

    /**
     * Insertion-ordered, so ids keep the order they were picked in; they stay picked even when
     * their course is not in the list shown.
     */
    private val selected = LinkedHashSet<Int>()

    private var search: String? = null

    /** The filter sheet's groups, and their picks as the courses request takes them ("[11]"). */
    private var filters: ArrayList<GenericFilterModel>? = null
    private var filterMap: HashMap<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CouponCourseDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectCouponCourseDetails(this)
        presenter.attachView(this)
        // Arrives as JSON text parsed with Gson; a missing extra leaves the model null.
        model = intent.getStringExtra(CreateCoupon.PARAM_COUPON)?.let { Gson().fromJson(it, CouponCreateModel::class.java) }
        binding.rvCourses.layoutManager = LinearLayoutManager(this)
        binding.rvCourses.adapter = CourseRowAdapter()
        binding.rvCourses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Requests the next page, without a reset, only when the last loaded row is
                // visible, the presenter has more and nothing is loading.
                if (last + 1 == courses.size && presenter.isHasMore() && !presenter.isLoading()) {
                    presenter.loadCourses(false, search, filterMap, null, null)
                }
            }
        })
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Blank text counts as no search, so clearing the field loads the unsearched list
                // again.
                search = s?.toString()?.takeIf { it.isNotBlank() }
                presenter.loadCourses(true, search, filterMap, null, null)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.selectDeselectCourses.setOnClickListener {
            // Works on the loaded courses only: if all of them are picked, the whole selection
            // clears, including ids from other searches; otherwise every loaded course is added.
            // With nothing loaded, containsAll is true and the selection clears.
            if (selected.containsAll(courses.map { it.id })) selected.clear() else courses.forEach { selected.add(it.id) }
            showSelection()
        }
        // The filter groups are fetched once; later taps reopen the sheet with the groups and
        // picks already held.
        binding.ivFilter.setOnClickListener { filters?.let { GenericFiltersBottomSheet.show(this, it, this) } ?: presenter.loadSortAndFilter(1) }
        binding.tvFilter.setOnClickListener { binding.ivFilter.performClick() }
        binding.button.setOnClickListener { save() }
        presenter.loadCourses(true, null, null, null, null)
    }

    private fun showSelection() {
        // Every change to the selection also redraws all rows so their checks follow the set.
        binding.selectedCourses.text = "${selected.size} selected"
        binding.rvCourses.adapter?.notifyDataSetChanged()
    }

    /** The picked courses, as the coupon's course filter selection. */
    private fun courseSelection(): JsonArray {
        val values = JsonArray()
        // Ids go in as strings; e.g. picks 7 then 3 give [{"key":"courseId","values":["7","3"]}].
        selected.forEach { values.add(it.toString()) }
        val selection = JsonObject()
        selection.addProperty("key", "courseId")
        selection.add("values", values)
        return JsonArray().apply { add(selection) }
    }

    private fun save() {
        val coupon = model
        if (coupon == null) {
            // Changing the courses of an existing coupon.
            presenter.fetchCouponByCode(courseSelection(), intent.getStringExtra(CouponListing.PARAM_COUPON_CODE) ?: "")
            return
        }
        // The coupon is marked as limited to the picked courses before it is created.
        coupon.isApplicableToAllCourses = false
        coupon.appliedFiltersCourses = courseSelection()
        presenter.createCoupon(coupon, false)
    }

    override fun showCourses(reset: Boolean, courseListModel: CourseListModel) {
        // A reset clears the old pages first, so a new search or filter replaces the list rather
        // than extending it.
        if (reset) courses.clear()
        // A page without a course list adds nothing but still updates the empty view and the
        // count.
        courseListModel.courseList?.courses?.let { courses.addAll(it) }
        binding.llNoContent.visibility = visibilityOf(courses.isEmpty())
        showSelection()
    }

    override fun onCouponCreated(baseModel: CouponBaseModel?) {
        val coupon = model
        // Compared with false, so a null value goes to the list just as true does.
        if (coupon != null && coupon.isApplicableToAllStudents == false) {
            startActivity(Intent(this, CouponStudentSelection::class.java).putExtra(CouponListing.PARAM_COUPON_CODE, coupon.code))
        } else {
            // CLEAR_TOP with SINGLE_TOP brings back a coupon list already in the stack and closes
            // the screens above it, instead of opening a second list.
            startActivity(Intent(this, CouponListing::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }
        finish()
    }

    override fun showCouponDetails(baseModel: CouponBaseModel?) {
        // Returning OK lets the opener tell a saved change from a back press, which leaves the
        // result cancelled.
        setResult(RESULT_OK)
        finish()
    }

    override fun showSortAndFilter(genericFiltersModel: GenericFiltersModel) {
        // A reply without a list keeps the held groups as they were and shows no sheet.
        filters = genericFiltersModel.data?.list ?: return
        GenericFiltersBottomSheet.show(this, filters!!, this)
    }

    /** Each group's picks go to the courses request under the group's return key, as "[1,2]". */
    override fun onFiltersApplied(filters: ArrayList<GenericFilterModel>) {
        this.filters = filters
        val map = GenericFiltersBottomSheet.pickedByReturnKey(filters)
        filterMap = map
        // The dot shows only while at least one pick is applied.
        binding.dotView.visibility = visibilityOf(map.isNotEmpty())
        // Applying filters restarts paging and keeps the current search text.
        presenter.loadCourses(true, search, filterMap, null, null)
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    /**
     * An inner class, so the rows read this screen's courses and selected directly.
     */
    private inner class CourseRowAdapter : RecyclerView.Adapter<CourseRowAdapter.Row>() {

        inner class Row(val check: CheckedTextView) : RecyclerView.ViewHolder(check)

        /**
         * Uses the platform multiple-choice row, whose root is a CheckedTextView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
        )

        override fun getItemCount() = courses.size

        override fun onBindViewHolder(holder: Row, position: Int) {
            val course = courses[position]
            holder.check.text = course.name
            // The check comes from selected rather than from the view, so recycled rows show the
            // right state.
            holder.check.isChecked = selected.contains(course.id)
            holder.check.setOnClickListener {
                // remove returns false when the id was not picked, and the id is then added, so
                // each tap toggles it.
                if (!selected.remove(course.id)) selected.add(course.id)
                showSelection()
            }
        }
    }
}

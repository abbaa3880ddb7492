/*
 * A scrollable, paged list of courses for one store tab, with a debounced text search, a sort
 * popup and a bottom-sheet filter dialog. The tab's data arrives in the fragment arguments and is
 * read in onAttach. onCreateView then injects and attaches the presenter and sets up the search
 * stream. Every user action (search, sort, filter, pull-to-refresh, scrolling to the end) becomes
 * a presenter.getOnlineCourses call, and results come back through showCourses or showError.
 * Filter choices are edited in working sets and copied to the applied sets only when Apply is
 * pressed.
 */
package app.courses

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.WebEngageEvents
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.storetabs.TabModel
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.CoursesTabBinding
import app.constants.AppConstants
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.mvp.PermissionFragment

class CourseListFragment : PermissionFragment(),
    OnlineCoursesView, CourseClickListener, View.OnClickListener {

        /**
         * Injected in initSearch during onCreateView, so any member that uses it must run after
         * the view is created; it is detached in onDestroy.
         */
        @Inject
        lateinit var presenter: OnlineCoursesContract<OnlineCoursesView>

    private lateinit var binding: CoursesTabBinding

    private var courseAdapter: CourseListAdapter? = null

    /**
     * Read from the arguments in onAttach; its sortData, filters and categories decide which sort
     * and filter controls are built.
     */
    private var tabModel: TabModel? = null

    private var searchDisposable: Disposable? = null

    /**
     * Created in initSearch; search() pushes raw text into it and the debounced subscriber turns
     * it into a course request.
     */
    private var searchSubject: PublishSubject<String>? = null

    /**
     * The last query the debounce emitted, kept so that paging requests continue the same search;
     * sorting, filtering and refreshing reset it to null.
     */
    private var searchQuery: String? = null

    /**
     * Filter ids currently applied to requests; changed only by the dialog's Apply button and by
     * refresh.
     */
    private val selectedFilters = HashSet<Int>()

    private var isFilterApplied = false

    /**
     * Working copy of the filter ids while the dialog is open; checkbox listeners edit it, and
     * showFilterDialog reloads it from selectedFilters.
     */
    private val tempFilters = HashSet<Int>()

    /**
     * Category ids currently applied to requests, kept in the same way as selectedFilters.
     */
    private val selectedCategories = HashSet<Int>()

    /**
     * Working copy of the category ids, paired with tempFilters.
     */
    private val tempCategories = HashSet<Int>()

    private var sortPopupMenu: PopupMenu? = null

    /**
     * Menu item id of the chosen sort, or null for the default order; it is sent with every paging
     * and filter request.
     */
    private var selectedSortId: Int? = null

    private var filterDialog: BottomSheetDialog? = null

    companion object {
        private const val KEY_TAB_MODEL = "param_tab"
        /**
         * Stores the tab model as a parcelable under KEY_TAB_MODEL, so onAttach can restore it
         * even after the fragment is recreated from its arguments.
         */
        fun newInstance(tabModel: TabModel): CourseListFragment {
            val args = Bundle()
            args.putParcelable(KEY_TAB_MODEL,tabModel)
            val fragment = CourseListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reselecting the current sort does nothing. A new choice updates the label and check mark,
     * drops any search text, and asks for the list from the start with the current filters.
     */
    private fun onSortItemSelected(menuItem: MenuItem?): Boolean {
        if (selectedSortId != menuItem?.itemId) {
            selectedSortId = menuItem?.itemId
            if (!TextUtils.isEmpty(menuItem?.title)) {
                binding.tvSortType.text = menuItem?.title
                menuItem?.isChecked = true
            }
            searchQuery = null
            presenter.getOnlineCourses(true, tabModel?.tabCategory?.toString(), null,
                selectedSortId, selectedFilters, selectedCategories)
        }
        return true
    }

    /**
     * Pull-to-refresh resets sort, search and filters to defaults, rechecks the first sort item,
     * and reloads the tab without extras. The spinner is stopped right after the request is
     * issued, not when results arrive.
     */
    private fun onRefreshRequested() {
        selectedSortId = null
        searchQuery = null
        selectedFilters.clear()
        selectedCategories.clear()
        sortPopupMenu?.let {
            if (it.menu.size() > 0) {
                it.menu.getItem(0)?.isChecked = true
            }
        }
        if (selectedFilters.isEmpty() && selectedCategories.isEmpty()) {
            binding.dotView.visibility = View.GONE
        } else {
            binding.dotView.visibility = View.VISIBLE
        }
        presenter.getOnlineCourses(true, tabModel?.tabCategory?.toString())
        binding.swipeRefresh.isRefreshing = false
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews(view: View) {
        // The adapter starts empty and this fragment is its click listener, so taps arrive in
        // onCourseClick.
        courseAdapter = CourseListAdapter(context!!,
            ArrayList(), this)
        binding.rvCourses.apply {
            layoutManager = LinearLayoutManager(context,
                RecyclerView.VERTICAL, false)
            adapter = courseAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Loads the next page when the last item is visible. For example, with 20
                    // items and last visible position 19, 19 + 1 == 20 triggers a request, unless
                    // the presenter is already loading or reports no more pages.
                    val lastItemPosition = (recyclerView.layoutManager as LinearLayoutManager)
                        .findLastVisibleItemPosition()

                    if (binding.rvCourses.adapter?.let { lastItemPosition + 1 == (it.itemCount) } == true && !presenter.isLoading()
                        && presenter.isHasMore()) {
                        // The first argument is false here, unlike the true passed by sort, filter
                        // and search, and the current search, sort and filters are kept so the
                        // next page matches the list on screen.
                        presenter.getOnlineCourses(false, tabModel?.tabCategory?.toString(), searchQuery,
                            selectedSortId, selectedFilters, selectedCategories)
                    }
                }
            })
        }

        binding.ivFilter.apply {
            setOnClickListener(this@CourseListFragment)
        }

        binding.swipeRefresh.setOnRefreshListener {
            onRefreshRequested()
        }
        try {
            // If sortData is null this block is skipped and the sort icon keeps its layout
            // visibility; an empty list hides it instead.
            tabModel?.sortData?.apply {
                if (!this.isNullOrEmpty()) {
                    if (this@apply.size > 0) {
                            binding.ivSortType.apply {
                            visibility = View.VISIBLE
                            setOnClickListener(this@CourseListFragment)
                        }

                        // Each sort option becomes a menu item whose id is the option's id, in one
                        // exclusive checkable group, with the first option checked to start. A
                        // null id throws, and the catch below logs it.
                        sortPopupMenu = PopupMenu(context, binding.ivSortType)
                        for (i in 0 until this.size) {
                            val item = this@apply[i]
                            sortPopupMenu?.menu?.apply {
                                add(0, item.id!!, 0, item.name.toString())
                            }
                            sortPopupMenu?.menu?.setGroupCheckable(0, true, true)

                            if (i == 0) {
                                val item1 = sortPopupMenu?.menu?.findItem(item.id!!)
                                item1?.isChecked = true
                            }
                        }

                        sortPopupMenu?.apply {
                            setOnMenuItemClickListener {
                                onSortItemSelected(it)
                            }

                            setOnDismissListener {
                                onSortMenuDismissed(it)
                            }
                        }
                    }
                } else {
                    binding.ivSortType.visibility = View.INVISIBLE
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        // Built once here so the filter icon is hidden when the tab has neither filters nor
        // categories; showFilterDialog rebuilds it on each open.
        buildFilterDialog()
    }

    private fun initSearch(view: ViewGroup) {
        // Injection and attachView happen here, in onCreateView, so the presenter is ready before
        // the view's listeners can call it.
        activityComponent.inject(this)

        presenter.attachView(this)

        searchSubject = PublishSubject.create()
        // The debounce keeps only the last text after 750 ms of quiet. Typing "ja", "jav", "java"
        // quickly gives one request for "java", delivered on the main thread.
        val observable = searchSubject?.debounce(750L, TimeUnit.MILLISECONDS)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
        searchDisposable = observable?.subscribe({
                searchQuery = it
                // A search request carries only the tab and the query, not the current sort or
                // filters.
                presenter.getOnlineCourses(true, tabModel?.tabCategory?.toString(), it)

        }, {
        })

        setParentView(view)
    }

    private fun onSortMenuDismissed(popupMenu: PopupMenu) {
        // Restores the sort icon tint that onClick changed to the primary color when the popup
        // opened.
        binding.ivSortType.setColorFilter(ContextCompat.getColor(activity!!,R.color.colorSecondaryText))
    }

    private fun buildFilterDialog() {
        // Both lists are cast to non-null before their sizes are read. When both are empty the
        // filter icon is hidden and no dialog is built.
        if ((tabModel?.filters as List<NameId>).size == 0 && (tabModel?.categories as List<NameId>).size == 0) {
            binding.ivFilter.visibility = View.INVISIBLE
            return
        }
        filterDialog = BottomSheetDialog(activity!!)
        // The sheet's view is inflated fresh on each call and its option rows are rebuilt from the
        // tab model, so the checkboxes always reflect the current temp sets.
        val view: ViewGroup = layoutInflater!!.inflate(R.layout.layout_bottom_sheet_n_options,null) as ViewGroup
        if (selectedFilters.isEmpty() && selectedCategories.isEmpty()) {
            view.findViewById<TextView>(R.id.tv_clear_all).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.tv_clear_all).visibility = View.VISIBLE
        }
        if (tabModel?.filters?.isNotEmpty() == false) {
            view.findViewById<TextView>(R.id.tv_filter).visibility = View.GONE
        }
        if (tabModel?.categories?.isNotEmpty() == false) {
            view.findViewById<TextView>(R.id.tv_categories).visibility = View.GONE
        }
        view.findViewById<LinearLayout>(R.id.ll_filters).removeAllViews()
        view.findViewById<LinearLayout>(R.id.ll_categories).removeAllViews()

        tabModel?.apply {
            for (filter in this@apply.filters) {
                val item = layoutInflater!!.inflate(R.layout.layout_filter_item, view, false)
                item.findViewById<TextView>(R.id.tv_filter).text = filter.name
                item.findViewById<CheckBox>(R.id.cb_filter).apply {
                    tag = filter.id
                    // The listener is set before isChecked, so checking a box that is already in
                    // the temp set runs the listener. It re-adds the id, which changes nothing,
                    // and updates the Clear all link.
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        onFilterOptionChecked(view, buttonView, isChecked)
                    }
                    isChecked = this@CourseListFragment.tempFilters.contains(filter.id)
                }
                view.findViewById<LinearLayout>(R.id.ll_filters).addView(item)
            }

            for (category in this@apply.categories) {
                val item = layoutInflater!!.inflate(R.layout.layout_filter_item, view, false)
                item.findViewById<TextView>(R.id.tv_filter).text = category.name
                item.findViewById<CheckBox>(R.id.cb_filter).apply {
                    tag = category.id
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        onCategoryOptionChecked(view, buttonView, isChecked)
                    }
                    isChecked = this@CourseListFragment.tempCategories.contains(category.id)
                }
                view.findViewById<LinearLayout>(R.id.ll_categories).addView(item)
            }
        }

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // Closing with the X drops the working filter ids without touching the applied sets,
            // so the list keeps its current filters.
            this@CourseListFragment.tempFilters.clear()
            filterDialog?.dismiss()
        }

        view.findViewById<TextView>(R.id.tv_heading).text = getString(R.string.filters_caps)
        view.findViewById<TextView>(R.id.tv_clear_all).text = getString(R.string.clear_all)
        // Clear all unchecks every row, which also empties the temp sets through the checkbox
        // listeners. Nothing is requested until Apply is pressed.
        view.findViewById<TextView>(R.id.tv_clear_all).setOnClickListener {
            this@CourseListFragment.tempFilters.clear()
            this@CourseListFragment.tempCategories.clear()
            view.findViewById<ViewGroup>(R.id.ll_filters).apply {
                for (i in 0 until childCount) {
                    getChildAt(i).findViewById<CheckBox>(R.id.cb_filter).isChecked = false
                }
            }

            view.findViewById<ViewGroup>(R.id.ll_categories).apply {
                for (i in 0 until childCount) {
                    getChildAt(i).findViewById<CheckBox>(R.id.cb_filter).isChecked = false
                }
            }
            this@CourseListFragment.isFilterApplied = false
        }

        // Apply copies the working sets into the applied sets, empties the working sets, and
        // reloads from the start with the current sort and no search text.
        view.findViewById<Button>(R.id.btn_apply_filter).setOnClickListener {
            this@CourseListFragment.selectedFilters.clear()
            this@CourseListFragment.selectedFilters.addAll(this@CourseListFragment.tempFilters)
            this@CourseListFragment.selectedCategories.clear()
            this@CourseListFragment.selectedCategories.addAll(this@CourseListFragment.tempCategories)
            this@CourseListFragment.tempFilters.clear()
            this@CourseListFragment.tempCategories.clear()
            filterDialog?.dismiss()
            searchQuery = null
            presenter.getOnlineCourses(true, tabModel?.tabCategory?.toString(), null,
                selectedSortId, selectedFilters, selectedCategories)
        }

        filterDialog?.setContentView(view)
    }

    /**
     * The checkbox tag holds the filter id set in buildFilterDialog. Clear all is shown while
     * either working set has any id.
     */
    private fun onFilterOptionChecked(view: ViewGroup, buttonView: CompoundButton, isChecked: Boolean) {
        val tag = buttonView.tag as Int
        if (isChecked) {
            tempFilters.add(tag)
        } else {
            this.tempFilters.remove(tag)
        }


        if (this@CourseListFragment.tempFilters.isEmpty() && this@CourseListFragment.tempCategories.isEmpty()) {
            view.findViewById<TextView>(R.id.tv_clear_all).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.tv_clear_all).visibility = View.VISIBLE
        }
    }

    /**
     * Seeds the working sets from the applied ones before rebuilding, so the dialog opens showing
     * what is currently applied.
     */
    private fun showFilterDialog() {
        tempFilters.apply {
            clear()
            addAll(selectedFilters)
        }
        tempCategories.apply {
            clear()
            addAll(selectedCategories)
        }
        buildFilterDialog()

        filterDialog?.apply {
            setOnShowListener {
                onFilterDialogShown(it)
            }

            setOnDismissListener {
                onFilterDialogDismissed(it)
            }
            show()
        }
    }

    private fun onFilterDialogShown(dialog: DialogInterface) {
        if (tempFilters.isEmpty() && tempCategories.isEmpty()) {
            isFilterApplied = false
        }
        // The filter icon is tinted primary while the sheet is open, and onFilterDialogDismissed
        // puts back the secondary color.
        binding.ivFilter.setColorFilter(ContextCompat.getColor(activity!!,R.color.colorPrimary))
    }

    private fun onFilterDialogDismissed(dialog: DialogInterface) {
        binding.ivFilter.setColorFilter(ContextCompat.getColor(activity!!,R.color.colorSecondaryText))
        // The dot under the filter icon follows the applied sets, not the working ones. A dismiss
        // after Apply therefore shows it, and a plain close leaves it as before.
        if (selectedFilters.isNotEmpty() || selectedCategories.isNotEmpty()) {
            isFilterApplied = true
            binding.dotView.visibility = View.VISIBLE
        } else {
            isFilterApplied = false
            binding.dotView.visibility = View.GONE
        }
    }

    /**
     * The same as onFilterOptionChecked, but for the category working set.
     */
    private fun onCategoryOptionChecked(view: ViewGroup, buttonView: CompoundButton, isChecked: Boolean) {
        val id = buttonView.tag as Int
        if (isChecked) {
            this@CourseListFragment.tempCategories.add(id)
        } else {
            this@CourseListFragment.tempCategories.remove(id)
        }

        if (this.tempFilters.isEmpty() && this.tempCategories.isEmpty()) {
            view.findViewById<TextView>(R.id.tv_clear_all).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.tv_clear_all).visibility = View.VISIBLE
        }
    }

    override fun onPermissionsGranted() {
        // Loads the tab with only its category and then calls setShouldDisableTouches(true), the
        // same pair of calls that onResume makes.
        presenter.getOnlineCourses(false, tabModel?.tabCategory?.toString())
        setShouldDisableTouches(true)
    }

    override fun showError(message: String?) {
        // On error the list and header are cleared and the no-connection panel shows the message
        // in their place.
        courseAdapter?.clearCourses()
        binding.llHeader.visibility = View.GONE
        binding.layoutNoInternetConnection.llNoConnection.visibility = View.VISIBLE
        binding.layoutNoInternetConnection.tvNoConnectionMsg.text = message
        binding.llNoContent.visibility = View.GONE
    }

    fun search(query: String) {
        searchSubject?.onNext(query)
    }

    override fun showCourses(flush: Boolean, courseList: CourseListModel.CourseList?) {
        // Marks loading as finished first, so the scroll listener can ask for the next page. A
        // flush replaces the list; otherwise the new courses are appended.
        presenter.setLoading(false)
        if (flush) {
            courseAdapter?.clearCourses()
        }

        courseAdapter?.addCourses(courseList?.courses)
        // The count shows the server's totalCount, not how many items are loaded.
        binding.tvCourseCount.text = String.format("%d COURSES", courseList?.totalCount)

        if ((courseAdapter?.getCourseList()?.size ?: 0) == 0) {
            // With no results the header stays visible while filters or categories are applied;
            // without them it is hidden.
            if (selectedFilters.isEmpty() && selectedCategories.isEmpty()) {
                binding.llHeader.visibility = View.GONE
            }
            binding.llNoContent.visibility = View.VISIBLE
            binding.layoutNoInternetConnection.llNoConnection.visibility = View.GONE
        } else {
            if (binding.llHeader.visibility == View.INVISIBLE ||  binding.llHeader.visibility == View.GONE) {
                binding.llHeader.visibility = View.VISIBLE
            }
            binding.llNoContent.visibility = View.GONE
            binding.layoutNoInternetConnection.llNoConnection.visibility = View.GONE
        }
    }

    override fun onCourseClick(course: CourseBaseModel) {
        // Analytics failures are caught and ignored, so the deeplink below always runs.
        try {
            val params = HashMap<String,Any?>()
            params["course_id"] = course.id
            course.name?.apply {
                params["course_name"] = this
            }
            params["course_price"] = course.price
            if (presenter.isPurchasedTab()) {
                // On the purchased tab the status is PURCHASED or NEW. Elsewhere it is set only
                // for courses whose isOwn is 0, as IMPORTED or NON-IMPORTED, and is left out for
                // any other isOwn value.
                params["course_status"] = if (course.isPurchased == AppConstants.TriState.YES.value) {
                    "PURCHASED"
                } else {
                    "NEW"
                }
            } else {
                if (course.isOwn == 0) {
                    params["course_status"] =
                        if (course.isReselling == AppConstants.TriState.YES.value) {
                            "IMPORTED"
                        } else {
                            "NON-IMPORTED"
                        }
                }
            }
            // The payable amount is divided by 100, so 49900 is reported as 499.0.
            params["final_amount"] = course.totalPayableAmount / 100f
            params["screen_name"] = "course"
            WebEngageEvents.trackEvent("course_overview_from_listing",params, requireContext())
        } catch (e: Exception) {

        }


        // Opening a course goes through the deeplink router with the COURSE_DETAILS screen, the
        // course id and the name as parameters.
        val deeplinkModel = DeeplinkModel()
        deeplinkModel.apply {
            screen = "COURSE_DETAILS"
            paramOne = course.id.toString()
            paramTwo = course.name
        }

        DeeplinkRouter.routeDeeplink(requireContext(), deeplinkModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.apply {
            // Restores the tab model written by newInstance; setupViews and every request read it.
            tabModel = getParcelable(KEY_TAB_MODEL)
        }
    }

    override fun onClick(view: View?) {
        // Both icons share this fragment as click listener, so the view id picks the sort popup or
        // the filter sheet.
        when (view?.id) {
            R.id.iv_sortType -> {
                binding.ivSortType.setColorFilter(ContextCompat.getColor(activity!!,R.color.colorPrimary))
                sortPopupMenu?.show()
            }

            R.id.iv_filter -> {
                showFilterDialog()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CoursesTabBinding.inflate(inflater, container, false)
        initSearch(binding.root)

        return binding.root
    }

    override fun onDestroy() {
        // Completes the search stream and disposes its subscription before the presenter is
        // detached, so no debounced query reaches a detached presenter.
        searchSubject?.onComplete()
        searchDisposable?.apply {
            if (!this.isDisposed) {
                this.dispose()
            }
        }
        presenter.detachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The reload with current search-free sort and filters runs only while isTouchDisabled is
        // false, and setShouldDisableTouches(true) follows the request.
        if (!isTouchDisabled) {
            presenter.getOnlineCourses(false, tabModel?.tabCategory?.toString(), null,
                selectedSortId, selectedFilters, selectedCategories)
            setShouldDisableTouches(true)
        }

    }
}

/*
 * Shows one student's attendance for a batch, with overall and monthly summaries, a paged list,
 * month navigation and a rating flow. Arguments from newInstance supply the batch id and student,
 * and the Host supplies the earliest date that navigation may reach. The presenter owns the
 * selected month. Each month change or refresh calls fetchAttendance with isRefresh true,
 * scrolling to the end of the list asks for the next page with false, and the presenter reports
 * back through updateAttendanceData. Tapping a row opens either a read-only detail sheet or a
 * rating dialog whose result goes to updateRating.
 */
package attendance

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chart.PieChartBuilder
import app.constants.AppConstants
import app.constants.DatePickerFactory as DatePickerBuilder
import app.constants.DateUtils3
import app.constants.ViewUtils
import androidx.core.content.ContextCompat
import app.feedback.PostFeedbackFragment as PostFeedbackDialog
import app.mvp.PermissionFragment
import app.payment.di.isNotEmpty
import app.ui.binding.AttendanceFeedbackSheet
import app.ui.binding.StudentAttendanceBinding
import androidx.core.view.ViewCompat
import co.valmera.app.data.model.attendance.StudentAttendance
import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import javax.inject.Inject

class StudentAttendanceFragment : PermissionFragment(), AttendanceView, AttendanceAdapter.Listener {

    companion object {
        val TAG = StudentAttendanceFragment::class.java.simpleName

        /**
         * The bundle keys here must match the ones read in setupViews, and the student is stored
         * as a Parcelable.
         */
        fun newInstance(batchCode: String?, batchId: Int, student: StudentBaseModel?): StudentAttendanceFragment {
            val bundle = Bundle()
            bundle.putString("PARAM_BATCH_CODE", batchCode)
            bundle.putInt("PARAM_BATCH_ID", batchId)
            bundle.putParcelable("param_student", student)
            val fragment = StudentAttendanceFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Must be set through setHost before setupViews runs; otherwise startDate stays null, the
     * month label is never filled and the date picker never opens.
     */
    private var host: Host? = null
    private lateinit var binding: StudentAttendanceBinding

    private var adapter: AttendanceAdapter? = null
    /**
     * Earliest month the user may navigate back to, parsed from the host's string; null disables
     * the month label and the date picker.
     */
    private var startDate: Calendar? = null
    /**
     * Falls back to TriState.NO.value only when the fragment has no arguments at all; a missing
     * key inside an existing bundle reads as 0.
     */
    private var batchId: Int = 0

    @Inject
    lateinit var presenter: AttendancePresenter<AttendanceView>

    fun setHost(host: Host?) {
        this.host = host
    }

    override fun setupViews(view: View) {

        setupClickListeners()

        // If the host is missing or gives an empty string, startDate stays null.
        val startDateString = host?.startDateString
        if (startDateString.isNotEmpty()) {
            startDate = DateUtils3.parseToCalendar(
                startDateString,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
        }

        // The selected month starts at the current date, so once startDate is known the right
        // arrow starts greyed out.
        val calendar = Calendar.getInstance()
        presenter?.selectedDate = calendar
        updateMonthLabel()

        batchId = arguments?.getInt("PARAM_BATCH_ID") ?: AppConstants.TriState.NO.value

        val student = arguments?.getParcelable<StudentBaseModel>("param_student")

        student?.let { presenter?.setStudent(it) }

        binding.rlAttendanceOverview.isVisible = true

        ViewCompat.setNestedScrollingEnabled(binding.rvAttendance, false)
        ViewCompat.setNestedScrollingEnabled(binding.rlAttendanceOverview, false)

        setupRecyclerView()

        // Pull-to-refresh reloads the first page through onPermissionsGranted, gated on
        // isProgressShowing.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (!isProgressShowing()) onPermissionsGranted()
        }

        host?.refreshHost()

        // The picker opens only when startDate is known, since startDate bounds the selectable
        // range.
        binding.cvDatePicker.setOnClickListener {
            startDate?.let {
                createDatePicker()?.show(childFragmentManager, "TAG_DATE_PICKER")
            }
        }
    }

    private fun setupRecyclerView() {
        binding.rvAttendance.setHasFixedSize(true)
        binding.rvAttendance.layoutManager = LinearLayoutManager(activity)
        adapter = AttendanceAdapter(ArrayList(), activity, presenter!!, this)
        binding.rvAttendance.adapter = adapter
        // Pagination example: with 20 items loaded, a last visible position of 19 gives 19 + 1 =
        // 20, so the next page is fetched with isRefresh false. This happens only if the presenter
        // is not already loading and reports more pages. A null position compares unequal and
        // fetches nothing.
        binding.rvAttendance.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val currentLastItem =
                    (recyclerView.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition()
                currentLastItem.let {
                    val adapter = binding.rvAttendance.adapter
                    if (adapter != null) {
                        if (it?.plus(1) == adapter.itemCount && presenter?.isLoading() == false && presenter?.hasMorePages() == true) presenter?.fetchAttendance(
                            batchId!!,
                            false
                        )
                    }
                }

            }
        })
    }

    private fun setupClickListeners() {
        binding.dateLeftArrow.setOnClickListener {
            onPreviousMonth()
        }

        binding.dateRightArrow.setOnClickListener {
            onNextMonth()
        }
    }

    private fun onPreviousMonth() {

        val selectedDate = presenter?.selectedDate

        // A backward move is refused only when both month and year equal the start month. For
        // example, March of one year and March of the next differ in year, so the move goes ahead.
        if (startDate?.get(Calendar.MONTH) != selectedDate?.get(Calendar.MONTH) || startDate?.get(
                Calendar.YEAR
            ) != selectedDate?.get(Calendar.YEAR)
        ) {
            // The calendar is shifted in place and written back through the setter. The month is
            // then reloaded with isRefresh true, and the label and arrows are recomputed.
            selectedDate?.add(Calendar.MONTH, -1)
            selectedDate?.let { presenter?.selectedDate = it }
            loadAttendance()
            updateMonthLabel()
        }
    }

    /**
     * Mirrors onPreviousMonth with the current month as the upper bound, so the user cannot move
     * past today's month.
     */
    private fun onNextMonth() {
        val selectedDate = presenter?.selectedDate
        val calendar = Calendar.getInstance()
        if (calendar[Calendar.MONTH] != selectedDate?.get(Calendar.MONTH) || calendar[Calendar.YEAR] != selectedDate.get(
                Calendar.YEAR
            )
        ) {
            selectedDate?.add(Calendar.MONTH, 1)
            selectedDate?.let { presenter?.selectedDate = it }
            loadAttendance()
            updateMonthLabel()
        }
    }

    /**
     * Sets the "MMMM, yyyy" label and greys out each arrow at its bound: the left arrow at the
     * start month, the right arrow at the current month. Does nothing while startDate is null.
     */
    private fun updateMonthLabel() {
        if (startDate == null) return
        val selectedDate = presenter?.selectedDate
        val dateStringMonth = DateUtils3.formatDate(selectedDate?.time, "MMMM, yyyy")
        binding.tvDate.text = dateStringMonth
        if (startDate?.get(Calendar.MONTH) == selectedDate?.get(Calendar.MONTH) && startDate?.get(
                Calendar.YEAR
            ) == selectedDate?.get(Calendar.YEAR)
        ) {
            binding.dateLeftArrow.setColorFilter(resources.getColor(R.color.grayE5))
        } else {
            binding.dateLeftArrow.setColorFilter(resources.getColor(R.color.color_666666))
        }

        val calendar = Calendar.getInstance()
        if (calendar[Calendar.MONTH] == selectedDate?.get(Calendar.MONTH) && calendar[Calendar.YEAR] == selectedDate.get(
                Calendar.YEAR
            )
        ) {
            binding.dateRightArrow.setColorFilter(resources.getColor(R.color.grayE5))
        } else {
            binding.dateRightArrow.setColorFilter(resources.getColor(R.color.color_666666))
        }
    }

    /**
     * Builds a picker limited to the range from startDate to now, preselected on the selected
     * date; returns null when either date is missing.
     */
    private fun createDatePicker(): MaterialDatePicker<*>? {
        val selectedDate = presenter?.selectedDate
        var datePicker: MaterialDatePicker<Long?>? = null
        if (startDate != null && selectedDate != null) {
            val startingMilis = startDate!!.timeInMillis
            val calendar = Calendar.getInstance()
            val todayMilis = calendar.timeInMillis
            val selectedDateMilis = selectedDate.timeInMillis
            datePicker = DatePickerBuilder.buildDatePicker(startingMilis, todayMilis, selectedDateMilis)
        }
        // The chosen day becomes a new selected calendar, followed by a full reload of that month
        // and a label refresh.
        datePicker?.addOnPositiveButtonClickListener { selection ->
            val calendar1 = Calendar.getInstance()
            calendar1.setTimeInMillis(selection!!)
            presenter.selectedDate = calendar1
            loadAttendance()
            updateMonthLabel()
        }
        return datePicker
    }

    override fun isProgressShowing(): Boolean = !binding.swipeRefreshLayout.isRefreshing

    fun injectDependencies() {
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun dismissProgressDialog() {
        binding.swipeRefreshLayout.setRefreshing(false)
    }

    override fun showProgressDialog() {
        binding.swipeRefreshLayout.setRefreshing(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StudentAttendanceBinding.inflate(inflater, container, false)
        // The binding is inflated before injection so the view exists by the time the presenter is
        // attached.
        injectDependencies()
        return binding.root
    }

    /**
     * Loads the first page of the selected month, then calls setShouldDisableTouches(true).
     */
    override fun onPermissionsGranted() {
        loadAttendance()
        setShouldDisableTouches(true)
    }

    /**
     * Detaching here pairs with attachView in injectDependencies.
     */
    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    /**
     * On submit the dialog is dismissed and the rating and feedback are written into the same
     * StudentAttendance object, with an empty feedback string stored as null. The updated item is
     * then sent to the presenter with this fragment's batch id.
     */
    private fun showRatingSheet(studentAttendance: StudentAttendance, present: Boolean) {
        val postFeedbackDialog = PostFeedbackDialog.newInstance(studentAttendance, present)
        postFeedbackDialog.setFeedbackListener(object : PostFeedbackDialog.OnRatingSubmitListener {
            override fun onRatingSubmitted(rating: Int, feedback: String) {
                postFeedbackDialog.dismiss()
                studentAttendance.rating = rating
                if (!TextUtils.isEmpty(feedback)) studentAttendance.feedback =
                    feedback else studentAttendance.feedback = null
                presenter?.updateRating(batchId, studentAttendance)
            }
        })

        postFeedbackDialog.show(childFragmentManager, PostFeedbackDialog.TAG)
    }

    private fun loadAttendance() {
        presenter?.fetchAttendance(batchId!!, true)
    }

    /**
     * Once the presenter closes a feedback update, the whole list is reloaded from the first page.
     */
    override fun closeFeedbackDialog() {
        loadAttendance()
    }

    override fun updateAttendanceData(
        attendanceData: StudentAttendanceModel.AttendanceData?,
        isRefresh: Boolean
    ) {
        // Loading is cleared first so the scroll listener may request the next page again.
        presenter?.setLoading(false)
        if (attendanceData != null) {
            binding.tvNumClassesAttended.text = attendanceData.totalPresentCount.toString()
            binding.tvNumTotalClasses.text = attendanceData.totalAttendance.toString()
            // isRefresh is passed straight to the adapter, so both a refresh and a further page go
            // through the same call.
            adapter?.updateItems(attendanceData.studentAttendances, isRefresh)
            // The pie gets two percentages summing to 100; for example, 3 present of 4 total gives
            // 75 and 25. The chart is skipped when the total is 0, avoiding a division by zero.
            if (attendanceData.totalAttendance > 0) {
                val ratios = ArrayList<Float>()
                ratios.add(((attendanceData.totalPresentCount.toFloat()) / (attendanceData.totalAttendance.toFloat())) * 100)
                ratios.add(1 * (((attendanceData.totalAttendance.toFloat()) - (attendanceData.totalPresentCount.toFloat())) / (attendanceData.totalAttendance.toFloat())) * 100)
                val pieChartBuilder = PieChartBuilder()
                pieChartBuilder.setup(binding.pcAttendance, ratios, activity)
            }

            // Month progress is truncated to an int; for example, 7 present of 9 gives 77.7, shown
            // as 77. When there are no classes this month the bar and its labels are left as they
            // were.
            if (attendanceData.monthTotalCount > 0) {
                val attendanceProgress =
                    ((attendanceData.monthPresentCount.toFloat()) / (attendanceData.monthTotalCount.toFloat()) * 100).toInt()
                binding.pbThisMonthAttendance.progress = attendanceProgress
                binding.llThisMonth.text = getString(
                    R.string.label_attendance_this_month_percent,
                    attendanceProgress
                )
                binding.tvThisMonthAttendanceRatio.text = getString(
                    R.string.label_attendance_ratio,
                    attendanceData.monthPresentCount,
                    attendanceData.monthTotalCount
                )
                // Colour bands: below 31 uses progress_0_30, 31 to 59 uses progress_31_60, and 60
                // or more uses progress_61_100. For example, 30 falls in the first band, 59 in the
                // second and 60 in the last.
                var progressColor = R.color.progress_0_30
                if ((attendanceProgress.toFloat()) < 31) progressColor =
                    R.color.progress_0_30 else if ((attendanceProgress.toFloat()) < 60) progressColor =
                    R.color.progress_31_60 else progressColor =
                    R.color.progress_61_100
                // Only the progress layer of the bar's LayerDrawable is tinted, leaving its other
                // layers unchanged.
                val progressDrawable =
                    binding.pbThisMonthAttendance.progressDrawable as LayerDrawable
                val containerProgress =
                    progressDrawable.findDrawableByLayerId(android.R.id.progress)
                ViewUtils.setDrawableColorFilter(
                    containerProgress,
                    ContextCompat.getColor(requireContext(), progressColor)
                )
            }
            // Visibility follows the adapter's item count after the update, so an empty list shows
            // the empty state. A null payload or a missing adapter shows it as well.
            adapter?.let {
                if (it.itemCount > 0) {

                    binding.llNoData.isVisible = false
                    binding.llAttendanceDataPresent.isVisible = true
                } else {
                    binding.llNoData.isVisible = true
                    binding.llAttendanceDataPresent.isVisible = false
                }
            } ?: kotlin.run {
                binding.llNoData.isVisible = true
                binding.llAttendanceDataPresent.isVisible = false
            }
        } else {
            binding.llNoData.isVisible = true
            binding.llAttendanceDataPresent.isVisible = false
        }
    }

    /**
     * Admins, students and rows that already carry a rating (any value other than
     * TriState.NO.value) open the read-only details. Otherwise the rating dialog opens, with
     * present true only when isPresent equals 1.
     */
    override fun onAttendanceClicked(studentAttendance: StudentAttendance) {
        val isAdmin = presenter.isAdmin()
        val isStudent = presenter.isStudent()

        if (isAdmin || isStudent || studentAttendance.rating != AppConstants.TriState.NO.value)
            showAttendanceDetails(studentAttendance)
        else showRatingSheet(studentAttendance, studentAttendance.isPresent == 1)
    }

    /**
     * The rating bar is display-only, and a rating at or below TriState.NO.value shows the "not
     * updated" text and hides the bar. The topic falls back to a not-available label, and remarks
     * are shown only to admins.
     */
    private fun showAttendanceDetails(attendance: StudentAttendance) {
        val bottomSheetDialog = BottomSheetDialog(requireActivity())
        val sheetBinding = AttendanceFeedbackSheet.inflate(layoutInflater)

        sheetBinding.feedbackRating.isEnabled = false

        if (attendance.rating <= AppConstants.TriState.NO.value) {
            sheetBinding.feedbackText.setText(R.string.not_updated)
            sheetBinding.feedbackRating.isVisible = false
        } else {
            sheetBinding.feedbackRating.rating = attendance.rating.toFloat()
            sheetBinding.feedbackText.text = attendance.feedback
        }

        sheetBinding.topicText.text =
            getString(R.string.label_topic, attendance.topicName ?: getString(R.string.label_not_available))

        val isAdmin = presenter.isAdmin()
        if (isAdmin) {
            sheetBinding.remarksLayout.isVisible = true
            sheetBinding.remarksText.text =  getString(R.string.label_remark, attendance.remark ?: getString(R.string.label_not_available))
        }

        // The close and done buttons both just dismiss the sheet.
        sheetBinding.closeButton.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        sheetBinding.doneButton.setOnClickListener {
            bottomSheetDialog.dismiss()
        }


        bottomSheetDialog.setContentView(sheetBinding.root)
        bottomSheetDialog.show()
    }

    /**
     * Implemented by the hosting screen: startDateString bounds month navigation, and refreshHost
     * is called once from setupViews.
     */
    interface Host {
        val startDateString: String?
        fun refreshHost()
    }
}

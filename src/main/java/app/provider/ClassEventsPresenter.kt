/*
 * Loads a paged list of class timings for a batch and selected day, and keeps the state the
 * calendar and list screen need around it. The caller sets the selected day and batch id, then
 * fetchClassEvents requests a page at the current offset. On success the callback replaces the
 * timings, merges or replaces the marked dates, moves the offset forward and reports counts to the
 * view. On failure it reports error counts and saves the call's arguments so onRetry can repeat
 * it. The view reads the loading and canLoadMore flags to avoid overlapping or needless page
 * requests.
 */
package app.provider

import io.reactivex.disposables.CompositeDisposable

import android.os.Bundle
import app.constants.ErrorLogger
import app.constants.DateUtils3
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.edvin.yaakj.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class ClassEventsPresenter<V : ClassEventsView> @Inject internal constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    ClassEventsPresenterContract<V> {
    /**
     * The day whose classes are fetched; its date string goes with each request and is parsed as
     * yyyy-MM-dd when the day list is built.
     */
    private var selectedDay: VerticalDayModelSelected? = null
    /**
     * Page start sent with each request; it grows by pageSize after each full page and goes back
     * to 0 on refresh.
     */
    private var offset = 0
    private var loading = false
    private var timings = ArrayList<Timing>()
    private var selectedDates = ArrayList<String>()
    private var batchId = "0"
    private val pageSize = 50
    private var canLoadMore = true

    companion object {
        const val SELECTED_DAYS_LIMIT = 8
    }

    override fun setSelectedDay(instance: VerticalDayModelSelected) {
        this.selectedDay = instance
    }

    override fun getTimings(): ArrayList<Timing>{
        return timings
    }

    /**
     * Returns the index of the last day whose date equals the selected day's date, or 0 when none
     * match; for dates [a, b, c] with b selected it returns 1.
     */
    override fun getSelectedDayIndex(days: ArrayList<VerticalDayModelSelected>): Int {
        var selectedDayIndex = 0
        days.forEachIndexed { index, day ->
            if(day.date == selectedDay?.date) {
                selectedDayIndex = index
            }
        }
        return selectedDayIndex
    }

    fun setCanLoadMore(canLoadMore: Boolean) {
        this.canLoadMore = canLoadMore
    }

    override fun parseDate(date: String?, format: String): Calendar {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        // If parsing fails, including for a null date, the exception is caught and the calendar
        // keeps the current time.
        try {
            calendar.time = SimpleDateFormat(format, Locale.getDefault()).parse(date)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return calendar
    }

    override fun getSelectedDates(): ArrayList<String> {
        return selectedDates
    }

    override fun fetchClassEvents(batchId: Int, resetDates: Boolean, refresh: Boolean, search: String?) {
        getView().showLoading()
        // Loading is raised before the request so scroll callbacks don't start a second page. It
        // is reset when the request completes.
        setLoading(true)
        if(refresh) {
            resetPaging()
        }
        // Both batch ids are sent: the int argument and the string set by setBatchId. The work
        // runs on the io scheduler, the results come back on the ui scheduler, and the disposable
        // joins the shared composite.
        getCompositeDisposable().add(getDataManager().getAttendanceTab(getDataManager().userName, batchId, selectedDay?.date, this.batchId, pageSize, offset, search)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({
                // The flag is cleared before the attached check, so a detached view can't leave
                // loading stuck at true.
                setLoading(false)
                if (!isViewAttached()) return@subscribe
                getView().hideLoading()
                if (resetDates == true) {
                    // A reset replaces the dates. Otherwise the new dates are appended and then
                    // de-duplicated before being stored.
                    selectedDates = (it.data?.selectedDates ?: ArrayList()) as ArrayList<String>
                } else {
                    selectedDates.addAll((it.data?.selectedDates ?: ArrayList()) as ArrayList<String>)
                    // distinct keeps each first occurrence in order, so [a, b] merged with [b, c]
                    // becomes [a, b, c].
                    selectedDates = ArrayList(selectedDates.distinct())
                }
                if(it.data != null && it.data!!.timings != null) {
                    // Timings are replaced, not appended; the refresh flag reaches the view as its
                    // clear argument.
                    timings = (it.data?.timings ?: ArrayList()) as ArrayList<Timing>
                    // A short page ends paging. With 30 results the offset stays the same and
                    // further loads stop; with 50 results the offset moves from 0 to 50.
                    if(timings.size < pageSize) {
                        setCanLoadMore(false)
                    } else {
                        setCanLoadMore(true)
                        offset  = offset + pageSize
                    }
                    getView().setClassAttendanceState(refresh, it.data?.totalStudentCount ?: -1, it.data?.totalStudentInBatch ?: -1)
                } else {
                    // When no timings come back, only the counts are reported, with -1 for any
                    // missing count.
                    getView().setStudentCounts(it.data?.totalStudentCount ?: -1, it.data?.totalStudentInBatch ?: -1, false)
                }
            }, {
                setLoading(false)
                if (!isViewAttached()) return@subscribe
                // Counts of -1 with the error flag tell the view that the fetch failed.
                getView().setStudentCounts(-1, -1, true)
                val bundle = Bundle()
                bundle.run {
                    putInt("PARAM_BATCH_ID", batchId)
                    putBoolean("PARAM_RESET_DATES", resetDates)
                    putString("PARAM_SEARCH", search)
                }
                // The tag and bundle let onRetry rebuild this call with the same batch, reset and
                // search values.
                handleError(it as? RetrofitException, bundle, "FETCH_CLASS_EVENTS")
                getView().hideLoading()
            }
            ))
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        if ("FETCH_CLASS_EVENTS" == tag) {
            val batchId = bundle?.getInt("PARAM_BATCH_ID") ?: -1
            val resetDates = bundle?.getBoolean("PARAM_RESET_DATES") ?: true
            // Missing values fall back to -1, reset true, and no search. A
            // retry always refreshes paging.
            val search = bundle?.getString("PARAM_SEARCH")
            fetchClassEvents(batchId, resetDates, true, search)
        }
    }

    override fun canLoadMore(): Boolean {
        return canLoadMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Goes back to the first page and allows more loads again; fetchClassEvents calls it when
     * refresh is true.
     */
    fun resetPaging() {
        offset = 0
        setCanLoadMore(true)
    }

    /**
     * True when the given id equals the data manager's cachedCount2.
     */
    override fun isSameBatch(batchId: Int): Boolean {
        return batchId == getDataManager().cachedCount2
    }

    override fun getAttendanceDays(batchStartDate: Date): ArrayList<VerticalDayModelSelected> {
        // Builds the day list around the selected day, which is now when it is unset or can't be
        // parsed, using the span 7, the merged selected dates and the batch start date.
        return ErrorLogger.buildDayList(parseDate(selectedDay?.date, "yyyy-MM-dd"), 7, selectedDates, batchStartDate)
    }

    override fun formatDate(date: String): String {
        // The resource pattern is filled with the weekday pattern "EEEE" and
        // DateUtils3.dateFormat, and the result becomes the output pattern for converting a
        // yyyy-MM-dd date.
        val format = String.format(Locale.getDefault(), ValmeraApplication.context.getString(R.string.comma_separated_full_day_full_date), "EEEE", DateUtils3.dateFormat)
        return DateUtils3.convertDateFormat(date, "yyyy-MM-dd", format)
    }

    override fun setBatchId(id: String) {
        this.batchId = id
    }

    override fun getSelectedDay(): VerticalDayModelSelected? {
        return selectedDay
    }
}

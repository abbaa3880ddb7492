/*
 * Backs a screen that loads a paged list of timings for a chosen day and deletes a class. Each
 * call publishes loading, then success or error, as Resource values on its own LiveData. Requests
 * run on the io scheduler, results arrive on the ui scheduler, and every subscription is kept in
 * compositeDisposable. Paging state lives in pageOffset and hasMore. Failures go to baseController
 * under a tag, and onRetry uses that tag to repeat the matching call.
 */
package ui.batchtiming

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.ErrorResponse
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import co.edvin.yaakj.R
import app.constants.DateUtils3
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class BatchTimingViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseController: BaseActivity2,
    private val application: Application
) : ViewModel(), BaseContract {
    /**
     * Not read by anything in this class.
     */
    var selectedTiming: Timing? = null
    /**
     * Its date is sent with each fetch and is what indexOfSelectedDay compares against.
     */
    var selectedDay: VerticalDayModelSelected? = null
    /**
     * Moves forward by pageSize after each full page, and only resetPaging sets it back to 0.
     */
    private var pageOffset = 0
    /**
     * Sent unchanged to deleteClass, so it must be set before that call.
     */
    var classId: Int = -1
    var dayPosition: Int = -1
    /**
     * Not changed anywhere here, so every request sends "0".
     */
    private var cursor = "0"
    private val pageSize = 50
    /**
     * Set to false once a page comes back with fewer than pageSize timings.
     */
    var hasMore = true
    var searchQuery = ""

    private val _deleteResult = MutableLiveData<Resource<Boolean>>()
    val deleteResult: LiveData<Resource<Boolean>>
        get() = _deleteResult

    /**
     * The first value of the pair is the refresh flag given to fetchClasses. The second is the
     * page's timings, or null when the response had none.
     */
    private val _timingsResult = MutableLiveData<Resource<Pair<Boolean, ArrayList<Timing>?>>>()
    val timingsResult: LiveData<Resource<Pair<Boolean, ArrayList<Timing>?>>>
        get() = _timingsResult

    init {
        // Registers this BaseContract with the controller that handleError and setLoading forward
        // to.
        baseController.attach(this)
    }

    fun deleteClass() {
        // Loading is emitted synchronously, before the request is even subscribed.
        _deleteResult.setValue(Resource.loading())

        compositeDisposable.add(
            dataManager.deleteClass(dataManager.userName, classId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    _deleteResult.setValue(
                        Resource.success(true)
                    )
                }) { throwable ->
                    val error: RetrofitException? = throwable as? RetrofitException
                    _deleteResult.setValue(
                        Resource.error<Boolean>(
                            ErrorResponse(error)
                        )
                    )
                    // The tag lets onRetry send this failure back to deleteClass.
                    handleError(error, null, TAG_DELETE_CLASS_API)
                })
    }

    // Index of the last day matching the selected day's date, 0 if none matches
    fun indexOfSelectedDay(days: ArrayList<VerticalDayModelSelected>): Int {
        // For example, dates [a, b, b] with b selected give 2. If selectedDay is null, the
        // comparison is against null, so it matches days whose date is null.
        var index = 0
        days.forEachIndexed { i, day ->
            if (day.date == selectedDay?.date) {
                index = i
            }
        }

        return index
    }

    fun parseToCalendar(strDate: String?, format: String): Calendar {
        var cal = Calendar.getInstance()
        try {
            val sdf: DateFormat = SimpleDateFormat(format, Locale.getDefault())
            // With null input, setTime(null) throws. On that, on unparseable text or on a bad
            // pattern, the exception is caught and the calendar keeps the current time.
            cal.time = strDate?.let { sdf.parse(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cal
    }

    fun fetchClasses(refresh: Boolean) {
        // The reset happens before the request is built, so a refresh always asks for offset 0.
        if (refresh) resetPaging()
        _timingsResult.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getAttendanceTab(
                dataManager.userName,
                dayPosition,
                selectedDay?.date,
                cursor,
                pageSize,
                pageOffset,
                searchQuery
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    val nextCursor = response.data?.timings
                    // Despite its name, this holds the page's timings list.
                    if (nextCursor != null) {
                        _timingsResult.setValue(
                            Resource.success(
                                Pair(
                                    refresh,
                                    nextCursor
                                )
                            )
                        )

                        // With pageSize 50, a page of 50 moves the offset 0→50 and keeps hasMore
                        // true, while a page of 30 sets hasMore false and leaves the offset alone.
                        // These updates run after setValue, so observers called synchronously
                        // still see the old values. A null list changes neither value.
                        if (nextCursor.size < pageSize) hasMore = false
                        else {
                            hasMore = true
                            pageOffset += pageSize
                        }
                    } else
                        _timingsResult.setValue(
                            Resource.success(
                                Pair(
                                    refresh,
                                    null
                                )
                            )
                        )
                }) { throwable ->
                    val error: RetrofitException? = throwable as? RetrofitException
                    _timingsResult.setValue(
                        Resource.error<Pair<Boolean, ArrayList<Timing>?>>(
                            ErrorResponse(error)
                        )
                    )
                    handleError(error, null, TAG_GET_CLASS_API)
                })
    }

    /**
     * The input must be in yyyy-MM-dd form. The output pattern comes from filling a string
     * resource with "EEEE" and DateUtils3.fullDateFormat.
     */
    fun formatFullDate(date: String): String {
        return DateUtils3.convertDateFormat(
            date,
            "yyyy-MM-dd",
            String.format(
                Locale.getDefault(),
                ValmeraApplication.context.getString(R.string.comma_separated_full_day_full_date),
                "EEEE", DateUtils3.fullDateFormat
            )
        )
    }

    /**
     * cursor and searchQuery are not reset here.
     */
    fun resetPaging() {
        pageOffset = 0
        hasMore = true
    }

    /**
     * A retried fetch always refreshes from the first page, whatever flag the failed call used,
     * and unknown tags are ignored.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            TAG_DELETE_CLASS_API -> {
                deleteClass()
            }
            TAG_GET_CLASS_API -> {
                fetchClasses(true)
            }
        }
    }

    override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        baseController.handleError(error, bundle, tag)
    }

    override fun setLoading(value: Boolean) {
        baseController.setLoading(value)
    }

    companion object {
        private const val TAG_DELETE_CLASS_API = "DELETE_CLASS_API"
        private const val TAG_GET_CLASS_API = "GET_CLASS_API"
    }
}

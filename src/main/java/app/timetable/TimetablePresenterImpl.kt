/*
 * Presenter for the timetable screen. It loads events a page at a time, fetches the link for a
 * test, deletes events, and answers date and time checks for the view. The paging fields offset,
 * loading and hasMore are shared by loadEvents, resetPagination, hasData and isLoading, so a reset
 * must come before the next request for paging to start again from the first page. Every request
 * runs on the io scheduler, delivers on the ui scheduler, and first checks that the view is still
 * attached. Failed test-link and delete calls hand a bundle and an API tag to handleError, and
 * onRetry reads that same bundle back to repeat the call.
 */
package app.timetable

import android.os.Bundle
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.edvin.yaakj.R
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import app.constants.DateUtils2
import app.constants.DateUtils3
import app.constants.ErrorLogger
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject

/**
 * Generic over the view type so it serves any TimetableView; every call to the view casts
 * getView() to TimetableView.
 */
class TimetablePresenterImpl<V : TimetableView> @Inject constructor(
    dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TimetablePresenter<V> {

    /**
     * Index of the next event to request. It starts at 0 and grows by one page size after each
     * full page.
     */
    private var offset = 0
    /**
     * True from the moment loadEvents sends a request until its response or error arrives;
     * isLoading reports it.
     */
    private var loading = false
    /**
     * Turns false once a page comes back shorter than the page size; resetPagination sets it back
     * to true.
     */
    private var hasMore = true

    companion object {
        /**
         * Used both as the page size sent to the server and as the threshold that decides whether
         * more pages remain.
         */
        private const val DEFAULT_PAGE_SIZE = 30
    }

    override fun onRetry(bundle: Bundle?, apiTag: String?) {
        // Tags and bundle keys here must match those written in the error handlers below, or a
        // retry does nothing.
        if (apiTag == "TEST_LINK_API") {
            // A missing bundle, or a bundle without the test, does nothing.
            bundle?.let {
                it.getParcelable<TestBaseModel>("param_batch_test")?.let { it1 ->
                    loadTestLink(
                        it1
                    )
                }
            }
        } else if (apiTag == "DELETE_EVENT_API") {
            bundle?.let {
                // The id comes from the key the delete error handler writes; Bundle.getInt yields
                // 0 if that key is absent.
                deleteEvent(it.getInt("PARAM_EVENT_ID"))
            }
        }
    }

    /**
     * Leaves loading untouched; only the paging position and the more-pages flag return to their
     * start values.
     */
    fun resetPagination() {
        offset = 0
        hasMore = true
    }

    /**
     * Reports hasMore, so it stays true until a short page arrives and becomes true again after a
     * reset.
     */
    override fun hasData(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    /** Only tutors may edit or delete timetable events. */
    override fun hasEditAccess(): Boolean = isTutor()

    /** The presenter keeps no date of its own, so every load goes through. */
    override fun isDateMode(): Boolean = false

    /**
     * Always true, whatever the presenter's state.
     */
    override fun hasDate(): Boolean = true

    /**
     * Today is formatted and then reparsed in the caller's format, so both sides share that
     * format's precision. With "yyyy-MM-dd", today becomes midnight, so only earlier days count as
     * past. A null format or an unparseable date gives false.
     */
    override fun isDateInPast(date: String?, format: String?): Boolean {
        if (format == null) return false
        val today = DateUtils2.parseDate(ErrorLogger.formatCurrentDate(format), format) ?: return false
        return DateUtils2.parseDate(date, format)?.before(today) == true
    }

    override fun isDateInFuture(date: String?, format: String?): Boolean {
        // True only when the date string equals today's formatted date exactly, so it needs the
        // same format as the caller's date.
        return ErrorLogger.formatCurrentDate(format) == date
    }

    /**
     * With isToday set, only clock times are compared. Otherwise the server date must first lie
     * strictly between the start and end dates, and then the same clock check runs.
     */
    override fun isOngoing(
        currentDate: String?,
        currentStartTime: String?,
        currentEndTime: String?,
        startDate: String?,
        endDate: String?,
        format: String?,
        isToday: Boolean
    ): Boolean {
        // Any parse failure, such as a time containing letters that toLong rejects, lands in the
        // catch and the method returns false.
        try {
            return if (isToday) {
                if (currentStartTime != null && currentEndTime != null) {
                    val currentTime = SimpleDateFormat(DateUtils3.timeFormat, Locale.getDefault()).format(Date())
                    // For example, a current time of "10:15" becomes 1015, which lies between 930
                    // and 1700, so the event is ongoing. At "17:00" the value is 1700, which is
                    // not below the end, so it is not.
                    val current = currentTime.replace(":", "").toLong()
                    val start = currentStartTime.replace(":", "").toLong()
                    val end = currentEndTime.replace(":", "").toLong()

                    // Times become numbers by dropping colons, so "09:30" is 930 and "17:00" is
                    // 1700; both sides must share the same pattern or the comparison is
                    // meaningless. The end is exclusive.
                    return start <= current && current < end
                } else false
            } else {
                // Without a format the dates cannot be read, so nothing is ongoing; any date that
                // fails to parse also gives false.
                if (format == null) return false
                val serverDate = DateUtils2.parseDate(currentDate, format) ?: return false
                val sDate = DateUtils2.parseDate(startDate, format) ?: return false
                val eDate = DateUtils2.parseDate(endDate, format) ?: return false

                // Both bounds are strict, so an event whose start or end date equals the server
                // date is never ongoing by this branch.
                if (sDate.before(serverDate) && serverDate.before(eDate)) {
                    // A date range that spans the server date still needs the time-of-day check,
                    // so this recurses with isToday set.
                    isOngoing(currentDate, currentStartTime, currentEndTime, startDate, endDate, format, true)
                } else false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * The input must be in yyyy-MM-dd. The localized template is given EEEE and
     * DateUtils3.dateFormat, in that order.
     */
    override fun getFormattedDate(date: String?): String {
        // Target pattern is built from a localized template filled with the full day name and the
        // app's date format.
        return DateUtils3.convertDateFormat(date, "yyyy-MM-dd", String.format(Locale.getDefault(), ValmeraApplication.context.getString(R.string.comma_separated_full_day_full_date), "EEEE", DateUtils3.dateFormat))
    }

    /**
     * Shows the progress dialog, optionally resets paging, then requests one page of
     * DEFAULT_PAGE_SIZE events from the current offset, for the current user, the date range, the
     * type and the batch filter.
     */
    override fun loadEvents(endDate: String?, startDate: String?, batchIds: HashSet<Int>?, type: Int, reset: Boolean) {
        (getView() as TimetableView).showProgressDialog()
        // Reset must precede the request so the call uses offset 0.
        if (reset) resetPagination()

        // Set before subscribing, so isLoading reports true while this request is in flight.
        loading = true

        // The retry limit is sent only for parents who are not tutors; otherwise null is passed.
        val maxRetry = if (!isTutor() && isParentUser()) getDataManager().getMaxRetries() else null

        // A non-empty batch set is sent in its toString form in the set's iteration order, so {3,
        // 7} goes as "[3, 7]". A null or empty set sends null.
        getCompositeDisposable().add(
            getDataManager().getTimetableEvents(getDataManager().getUserName(), endDate, maxRetry, DEFAULT_PAGE_SIZE, offset, startDate, if (batchIds?.isEmpty() == false) batchIds.toString() else null, type)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ t ->
                    loading = false
                    // Returning here also skips the paging update, so offset and hasMore stay as
                    // they were.
                    if (!isViewAttached()) return@subscribe
                    (getView() as TimetableView).dismissProgressDialog()
                    // When the response or its event list is null, only the dialog is dismissed:
                    // paging stays put and showEvents is not called.
                    if (t?.events?.timetableEvents != null) {
                        // A short page means the server has nothing further; the offset only
                        // advances after a full page of 30.
                        if(t.events.timetableEvents.size < DEFAULT_PAGE_SIZE)
                            hasMore = false
                        else {
                            hasMore = true
                            // For example, a full page of 30 at offset 0 moves offset to 30. If
                            // the next page brings 12 events, hasMore turns false and offset stays
                            // at 30.
                            offset += DEFAULT_PAGE_SIZE
                        }

                        // Loading is cleared on every response, including a null list or an
                        // error.
                        loading = false
                        (getView() as TimetableView).showEvents(t.events.timetableEvents, endDate, reset)
                    }
                }, { throwable: Throwable ->
                    loading = false
                    // Loading was cleared before this check, so isLoading is correct even when the
                    // error is dropped.
                    if (!isViewAttached()) return@subscribe
                    (getView() as TimetableView).dismissProgressDialog()
                    (getView() as TimetableView).onError(throwable.message)
                })
        )
    }

    /**
     * Asks for the current user's appearance details for one batch test by its batchTestId.
     */
    fun loadTestLink(test: TestBaseModel) {
        (getView() as TimetableView).showProgressDialog()

        getCompositeDisposable().add(getDataManager().getStudentTestAppear(getDataManager().getUserName(), test.batchTestId)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({
                    // The view receives the link together with the original test, so it has both
                    // when it opens the link.
                    testLinkModel: TestLinkModel ->
                if (!isViewAttached()) return@subscribe
                (getView() as TimetableView).dismissProgressDialog()

                (getView() as TimetableView).showTestLink(testLinkModel.testLink, test)
            }, { error ->
                if (!isViewAttached()) return@subscribe
                (getView() as TimetableView).dismissProgressDialog()
                // The test is parcelled under the same key onRetry reads, so a retry repeats the
                // request for the same test.
                val args = Bundle().apply { putParcelable("param_batch_test", test) }
                // Only Retrofit errors reach handleError with the retry bundle; other failures
                // just dismiss the dialog.
                if (error is RetrofitException) handleError(error, args, "TEST_LINK_API")
            }))
    }

    /**
     * Deletes one event for the current user. On success the view is only told the delete
     * succeeded; this presenter does not reload events itself.
     */
    override fun deleteEvent(timetableEventId: Int) {
        (getView() as TimetableView).showProgressDialog()

        getCompositeDisposable().add(getDataManager().deleteEvent(getDataManager().getUserName(), timetableEventId)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({ t ->
                if (!isViewAttached()) return@subscribe
                (getView() as TimetableView).dismissProgressDialog()

                (getView() as TimetableView).showDeleteSuccess()
            }, { error ->
                if (!isViewAttached()) return@subscribe
                (getView() as TimetableView).dismissProgressDialog()
                val args = Bundle().apply { putInt("PARAM_EVENT_ID", timetableEventId) }
                // The event id is kept so retryApi can repeat the same delete.
                if (error is RetrofitException) handleError(error, args, "DELETE_EVENT_API")
            }))
    }
}

/*
 * Loads a student's monthly attendance in pages of PAGE_SIZE and posts feedback on a single
 * attendance record, handing the results to an AttendanceView. fetchAttendance builds each request
 * from selectedDate and the current offset, runs it on the io scheduler and delivers it on the ui
 * scheduler. A successful page updates offset and hasMore before the view is updated. A failure
 * carrying a RetrofitException goes to handleError with a Bundle, and onRetry later reads that
 * Bundle to repeat the same call. selectedDate and setStudent should be set before fetching,
 * because they feed the month, year and student id of each request.
 */
package attendance

import android.os.Bundle
import app.constants.AppConstants
import app.constants.DateUtils3
import app.data.DelegatingApiService
import co.valmera.app.data.model.attendance.StudentAttendance
import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import java.util.Calendar
import javax.inject.Inject

class StudentAttendancePresenter<V : AttendanceView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), AttendancePresenter<V> {

    private var student: StudentBaseModel? = null
    /**
     * Start index of the next page to request; it grows by PAGE_SIZE only after a full page
     * arrives.
     */
    private var offset: Int = 0
    /**
     * Set to true when a fetch starts and back to false only in the success handler.
     */
    private var isLoading = false
    private var hasMore = true
    private var calendar: Calendar? = null

    override fun setStudent(student: StudentBaseModel?) {
        this.student = student
    }

    override var selectedDate: Calendar?
        get() = calendar
        set(value) {
            calendar = value
        }

    /**
     * When updateUi is true, paging restarts from the first page, and the view receives the flag
     * so it knows whether the page starts a new list.
     */
    override fun fetchAttendance(batchId: Int, updateUi: Boolean) {
        val isNetworkAvailable = isNetworkAvailable()
        if (isNetworkAvailable) {

            mvpView.showLoading()
            setLoading(true)

            // The reset must run before the request is built, because offset is read as an
            // argument of that call.
            if (updateUi) {
                resetOffset()
            }

            compositeDisposable.add(dataManager.getStudentAttendance(
                    dataManager.getUserName(),
                    batchId, //batchId
                    getStudentId(), //studentId
                    calendar?.let { it[Calendar.MONTH] + 1 },
                    calendar?.let { it[Calendar.YEAR] },
                    PAGE_SIZE, // limit
                    offset // offset
            )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ studentAttendanceModel: StudentAttendanceModel ->

                        // View could be detached
                        if (!isViewAttached) {
                            return@subscribe
                        }

                        mvpView.hideLoading()
                        setLoading(false)

                        // Example: the first call at offset 0 returns 30 items, so hasMore stays
                        // true and offset becomes 30. A following call returns 12 items, so
                        // hasMore becomes false and offset stays 30. If the data or its list is
                        // null, both values are left as they were.
                        studentAttendanceModel.attendanceData?.run {
                            studentAttendances?.run {
                                if (this.size < PAGE_SIZE) {
                                    setHasMore(false)
                                } else {
                                    setHasMore(true)
                                    offset += PAGE_SIZE
                                }
                            }
                        }

                        mvpView.updateAttendanceData(studentAttendanceModel.attendanceData, updateUi)
                    }, { throwable: Throwable ->

                        // View could be detached
                        if (!isViewAttached) {
                            return@subscribe
                        }

                        mvpView.hideLoading()

                        // Only the batch id is stored, because onRetry rebuilds the request from
                        // it together with the current selectedDate and offset.
                        val bundle = Bundle().apply {
                            val updateArgument = batchId
                            putInt(PARAM_BATCH_ID, updateArgument)
                        }
                        // Only a RetrofitException reaches handleError, along with the retry key
                        // for this call; any other error just hides the loader.
                        if (throwable is RetrofitException) {
                            handleError(throwable, bundle, API_ATTENDANCE_FOR_MONTH)
                        }
                    })
            )
        } else {
            // This branch repeats the same paging and error handling as the branch above, but it
            // calls getStudentAttendanceV2.
            mvpView.showLoading()
            setLoading(true)

            if (updateUi) {
                resetOffset()
            }

            compositeDisposable.add(dataManager.getStudentAttendanceV2(
                    dataManager.getUserName(),
                    batchId, //batchId
                    getStudentId(), //studentId
                    calendar?.let { it[Calendar.MONTH] + 1 },
                    calendar?.let { it[Calendar.YEAR] },
                    PAGE_SIZE, // limit
                    offset // offset
            )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ studentAttendanceModel: StudentAttendanceModel ->

                        // View could be detached
                        if (!isViewAttached) {
                            return@subscribe
                        }

                        mvpView.hideLoading()
                        setLoading(false)

                        studentAttendanceModel.attendanceData?.run {
                            studentAttendances?.run {
                                if (this.size < PAGE_SIZE) {
                                    setHasMore(false)
                                } else {
                                    setHasMore(true)
                                    offset += PAGE_SIZE
                                }
                            }
                        }

                        mvpView.updateAttendanceData(studentAttendanceModel.attendanceData, updateUi)
                    }, { throwable: Throwable ->

                        // View could be detached
                        if (!isViewAttached) {
                            return@subscribe
                        }

                        mvpView.hideLoading()

                        val bundle = Bundle().apply {
                            val updateArgument = batchId
                            putInt(PARAM_BATCH_ID, updateArgument)
                        }
                        if (throwable is RetrofitException) {
                            handleError(throwable, bundle, API_ATTENDANCE_FOR_MONTH)
                        }
                    })
            )
        }

    }

    /**
     * Builds the request body from buildFeedbackRequest and closes the feedback dialog whether the
     * post succeeds or fails.
     */
    override fun updateRating(batchId: Int, studentAttendance: StudentAttendance?) {

        mvpView.showLoading()

        compositeDisposable.add(dataManager.postAttendanceFeedback(
                dataManager.getUserName(),
                buildFeedbackRequest(batchId, studentAttendance) // requestParams
        )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ _: BaseResponseModel ->

                    // View could be detached
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    mvpView.hideLoading()

                    mvpView.closeFeedbackDialog()
                }, { throwable: Throwable ->

                    // View could be detached
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    mvpView.hideLoading()

                    mvpView.closeFeedbackDialog()

                    // The attendance record is stored as a Parcelable so a retry can send the same
                    // feedback again.
                    val bundle = Bundle().apply {
                        putInt(PARAM_BATCH_ID, batchId)
                        putParcelable(PARAM_STUDENT_ATTENDANCE, studentAttendance)
                    }
                    if (throwable is RetrofitException) {
                        handleError(throwable, bundle, API_STUDENT_FEEDBACK)
                    }
                })
        )
    }

    /**
     * Dispatches on the key given to handleError. Attendance retries always pass updateUi true, so
     * they reload from the first page. With a null bundle an attendance retry does nothing, while
     * a feedback retry is still sent with batch id -1 and a null record. Unknown keys are ignored.
     */
    override fun onRetry(bundle: Bundle?, apiValue: String?) {
        when(apiValue) {
            API_ATTENDANCE_FOR_MONTH -> {
                bundle?.run {
                    val batchId = getInt(PARAM_BATCH_ID)
                    fetchAttendance(batchId, true)
                }
            }
            API_STUDENT_FEEDBACK -> {
                updateRating(
                        bundle?.getInt(PARAM_BATCH_ID) ?: -1,
                        bundle?.run { getParcelable<StudentAttendance>(PARAM_STUDENT_ATTENDANCE) }
                )
            }
        }
    }

    override fun formatDate(date: String?): String {
        // Parses the date as a UTC timestamp with milliseconds and formats it with
        // DateUtils3.dateFormat. An empty string is returned when the conversion yields null.
        return DateUtils3.convertTimeZoneFormat(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils3.dateFormat) ?: ""
    }


    override fun hasMorePages(): Boolean {
        return hasMore
    }

    override fun isAdmin(): Boolean {
        return dataManager.getVersionCode() == AppConstants.UserRole.TUTOR.value
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    override fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    /**
     * Gson stores a null argument to addProperty as JSON null, so a null record still yields all
     * four keys, with feedback, rating and attendanceId set to null.
     */
    fun buildFeedbackRequest(batchId: Int, studentAttendance: StudentAttendance?): JsonObject = JsonObject().apply {
        addProperty("feedback", studentAttendance?.feedback)
        addProperty("rating", studentAttendance?.rating)
        addProperty("attendanceId", studentAttendance?.attendanceId)
        addProperty("batchId", batchId)
    }

    /**
     * For a parent, the value from getMaxRetries() (the ward picked) is used as the student id and
     * the stored student is ignored.
     */
    fun getStudentId() =
            if (isParentUser()) dataManager.getMaxRetries() else {
                // When no student has been set, this falls back to the same dataManager value that
                // is used for parents.
                student?.studentId ?: dataManager.getMaxRetries()
            }

    /**
     * Called at the start of a fresh load, so the next request begins at offset 0 and paging is
     * allowed again.
     */
    fun resetOffset() {
        offset = 0
        setHasMore(true)
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    companion object {
        /**
         * This value is used as the request limit and as the threshold below which a page counts
         * as the last one.
         */
        const val PAGE_SIZE = 30
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        const val PARAM_STUDENT_ATTENDANCE = "PARAM_STUDENT_ATTENDANCE"
        /**
         * The two API keys below tag failed calls so that onRetry can tell which request to
         * repeat.
         */
        const val API_ATTENDANCE_FOR_MONTH = "API_ATTENDANCE_FOR_MONTH"
        const val API_STUDENT_FEEDBACK = "API_STUDENT_FEEDBACK"
    }

}

/*
 * Keeps paging state shared by two loaders that call dataManager.getAnnouncements, one with type
 * argument 1 into announcementHistory and one with 2 into noticeHistory. Each result is exposed as
 * a LiveData of Resource that moves from loading to success or error. offset, pageSize and filter
 * feed every request, and each full page moves offset forward, so call reset() before reloading
 * from the first page and setFilter() before the load it should affect. Accept and reject run a
 * blocking Retrofit call on an IO coroutine and post to acceptRejectState on the main thread.
 * Failures passed to handleError carry a Bundle of the request's arguments tagged with apiTag,
 * which onRetry reads to send the same call again.
 */
package notices

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData

import co.valmera.app.data.model.notices.history.AnnouncementHistoryData
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.Resource

import app.data.DelegatingApiService
import app.constants.DateUtils3
import app.constants.ErrorLogger
import app.mvp.ErrorResponse

import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * BaseContract calls are delegated to base, except setLoading, isLoading and onRetry, which this
 * class overrides.
 */
class NoticeHistoryViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2,
    private val application: Application
) : ViewModel(), BaseContract by base {

    /**
     * Index of the next item to request; it grows by the size of each page that fills pageSize, so
     * it stays put after a short page.
     */
    private var offset: Int = 0
    private var filter: String? = null
    /**
     * True after a page that returned at least pageSize items; only this class can change it.
     */
    var hasMore: Boolean = false
        private set
    /**
     * Changed only by reset() and setLoading(); every response handler here sets it back to false.
     */
    private var loading: Boolean = false
    private val apiTag: String = "Notice_History_API"
    /**
     * These key names mark a retry Bundle, and onRetry picks the request to repeat by which key is
     * present.
     */
    private val batchIdParam: String = "param_batch_id"
    private val courseIdParam: String = "param_course_id"
    private val announcementIdParam: String = "param_announcement_id"
    private val acceptParam: String = "param_accept"
    /**
     * Page size sent with every request and the threshold for hasMore; reset() restores it to 10.
     */
    private var pageSize: Int = 10
    private val announcementHistory: MutableLiveData<Resource<AnnouncementHistoryData>> =
        MutableLiveData<Resource<AnnouncementHistoryData>>()
    private val noticeHistory: MutableLiveData<Resource<ArrayList<NoticeHistoryItem>>> =
        MutableLiveData<Resource<ArrayList<NoticeHistoryItem>>>()
    private val acceptRejectState: MutableLiveData<Resource<Boolean>> = MutableLiveData<Resource<Boolean>>()

    init {
        base.attach(this)
    }

    /**
     * Returns paging to the first page; filter keeps whatever setFilter last stored.
     */
    fun reset() {
        offset = 0
        pageSize = 10
        hasMore = false
        loading = false
    }


    override fun setLoading(p: Boolean) {
        loading = p
    }

    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * True only when userId equals the value returned by getCachedCount2().
     */
    fun isCurrentUser(userId: Int): Boolean {
        return userId == dataManager.getCachedCount2()
    }

    /**
     * Turns a UTC timestamp in the ISO pattern into DATE_FORMAT; withDateHeaders compares these
     * strings, so two times share a header only when their formatted forms match.
     */
    fun formatDate(date: String?): String? {
        if (date == null) return null
        return DateUtils3.convertTimeZoneFormat(
            date,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            DateUtils3.DATE_FORMAT
        )
    }

    fun acceptRejectAnnouncement(id: Int, accept: Int) {
        // Loading is posted at once on the caller's thread; if isTutor() is false no request is
        // made and the state stays at loading.
        acceptRejectState.setValue(Resource.loading<Boolean>())
        if (isTutor()) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // execute() blocks until the response arrives, which is why this runs on
                    // Dispatchers.IO rather than on the main thread.
                    val networkJob = dataManager.updateAnnouncement(
                        dataManager.getUserName(),
                        buildAcceptRejectParams(id, accept)
                    ).execute()
                    // LiveData.setValue must run on the main thread, so the result switches back
                    // before posting.
                    withContext(Dispatchers.Main) {
                        // Only status 200 counts as success; any other code, including other 2xx
                        // codes, goes to the error branch.
                        if (networkJob.isSuccessful && networkJob.code() == 200) {
                            setLoading(false)
                            acceptRejectState.setValue(Resource.success(true))
                        } else {
                            setLoading(false)
                            val exception = RetrofitException.httpError(
                                networkJob.raw().request.url.toString(),
                                networkJob,
                                null
                            )
                            // The id and accept values let onRetry repeat this exact request.
                            val bundle = Bundle()
                            bundle.putInt(announcementIdParam, id)
                            bundle.putInt(acceptParam, accept)
                            handleError(exception, bundle, apiTag)
                            acceptRejectState.setValue(
                                Resource.error<Boolean>(ErrorResponse(exception))
                            )

                        }
                    }
                } catch (exc: Exception) {
                    // A thrown exception is logged and posted to acceptRejectState as an error.
                    withContext(Dispatchers.Main) {
                        setLoading(false)
                        ErrorLogger.logException(exc)
                        // A non-Retrofit exception becomes null inside ErrorResponse, and
                        // handleError is not called on this path.
                        acceptRejectState.setValue(
                            Resource.error<Boolean>(ErrorResponse(exc as? RetrofitException))
                        )
                    }
                }
            }
        }
    }

    /**
     * The three getters hand out the mutable holders typed as LiveData, so observers cannot post
     * to them.
     */
    fun getAnnouncementHistory(): LiveData<Resource<AnnouncementHistoryData>> {
        return announcementHistory
    }

    fun getAcceptRejectState(): LiveData<Resource<Boolean>> {
        return acceptRejectState
    }

    fun getNoticeHistory(): LiveData<Resource<ArrayList<NoticeHistoryItem>>> {
        return noticeHistory
    }

    fun getApiTag(): String {
        return apiTag
    }

    // Inserts a date header before every notice whose day differs from the one before it
    fun  withDateHeaders(
        canAccept: Boolean,
        item: NoticeHistoryItem?,
        notices: ArrayList<NoticeHistoryItem>
    ): ArrayList<NoticeHistoryItem> {
        // item is the entry shown just before notices and decides whether the first notice needs a
        // header. With item null and formatted dates A, A, B, the output is header A, n1, n2,
        // header B, n3; if item also formats to A, the first header is dropped.
        val outList = ArrayList<NoticeHistoryItem>()
        for (i in 0 until notices.size) {
            // With no previous item the first notice always opens a new group.
            if (item == null && i == 0) {
                outList.add(NoticeHistoryItem(notices[i].time, true))
                // When canAccept is false, every notice's status is set to -1 in place, so the
                // caller's objects change too.
                if (!canAccept) {
                    notices[i].status = -1
                }
                outList.add(notices[i])
            } else if (formatDate(notices[i].time) != formatDate(if (i == 0) item?.time else notices[i - 1].time)) {
                outList.add(NoticeHistoryItem(notices[i].time, true))
                if (!canAccept) {
                    notices[i].status = -1
                }
                outList.add(notices[i])
            } else {
                if (!canAccept) {
                    notices[i].status = -1
                }
                outList.add(notices[i])
            }
        }
        return outList
    }





    fun loadAnnouncementHistory(batchId: Int?) {
        announcementHistory.setValue(Resource.loading<AnnouncementHistoryData>())
        // Both branches issue the same request, with type argument 1.
        val observable = if (isTutor()) {
            dataManager.getAnnouncements(
                dataManager.getUserName(),
                batchId,
                pageSize,
                offset,
                filter,
                1
            )
        } else {
            dataManager.getAnnouncements(
                dataManager.getUserName(),
                batchId,
                pageSize,
                offset,
                filter,
                1
            )
        }
        compositeDisposable.add(
            observable
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    setLoading(false)
                    // With pageSize 10, a page of 10 sets hasMore and moves offset from 0 to 10,
                    // and a page of 4 clears hasMore and leaves offset alone; a null list changes
                    // neither.
                    it.data?.announcementData?.let { setOfData ->
                        if (setOfData.size < pageSize) {
                            hasMore = false
                        } else {
                            hasMore = true
                            offset += setOfData.size
                        }
                    }

                    announcementHistory.setValue(
                        Resource.success(
                            it.data
                        )
                    )
                }, {
                    setLoading(false)
                    val bundle = Bundle()
                    // batchId is stored only when non-null, so onRetry then falls through to
                    // loadAnnouncementHistory(null).
                    batchId?.let { bundle.putInt(getBatchIdParam(), it) }
                    // Only a RetrofitException reaches handleError and is posted as an error; any
                    // other throwable leaves announcementHistory at loading.
                    if (it is RetrofitException) {
                        handleError(it, bundle, getApiTag())
                        announcementHistory.setValue(
                            Resource.error<AnnouncementHistoryData>(ErrorResponse(it))
                        )
                    }

                })
        )
    }

    fun loadNoticeHistory(courseId: Int) {
        noticeHistory.setValue(Resource.loading<ArrayList<NoticeHistoryItem>>())
        compositeDisposable.add(
            dataManager.getAnnouncements(
                dataManager.getUserName(),
                courseId,
                pageSize,
                offset,
                filter,
                2
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    setLoading(false)
                    // Unlike loadAnnouncementHistory, a null list takes the else branch, so
                    // hasMore becomes true while offset stays the same; a full page of 10 moves
                    // offset from 0 to 10.
                    if (response.data?.announcementData?.size != null && response.data?.announcementData?.size!! < pageSize) {
                        hasMore = false
                    } else {
                        hasMore = true
                        response.data?.announcementData?.let { setOfData ->
                            offset += setOfData.size
                        }
                    }
                    // Posts the list as received, which may be null, with no date headers added.
                    noticeHistory.setValue(Resource.success(response.data?.announcementData))

                }, { throwable ->
                    setLoading(false)
                    // Every throwable is reported here; a non-Retrofit one reaches handleError and
                    // ErrorResponse as null.
                    val exception = if (throwable is RetrofitException) throwable else null
                    val bundle = Bundle()
                    // courseId is always stored, so onRetry routes this failure back to
                    // loadNoticeHistory.
                    bundle.putInt(getCourseIdParam(), courseId)
                    handleError(exception, bundle, getApiTag())
                    noticeHistory.setValue(Resource.error<ArrayList<NoticeHistoryItem>>(ErrorResponse(exception)))

                })
        )

    }

    fun getBatchIdParam(): String {
        return batchIdParam
    }

    fun getCourseIdParam(): String {
        return courseIdParam
    }

    /**
     * Builds the JSON body for updateAnnouncement, with toDelete fixed at 0 and the given
     * announcement id and accept value.
     */
    fun buildAcceptRejectParams(id: Int, accept: Int): JsonObject {
        val params = JsonObject()
        params.addProperty("toDelete", 0)
        params.addProperty("announcementId", id)
        params.addProperty("accept", accept)
        return params
    }

    fun setFilter(filter: String?) {
        this.filter = filter
    }

    override fun onRetry(bundle: Bundle?, tagFromBundle: String?) {
        // Retries only failures tagged with this apiTag and ignores other tags; the accept/reject
        // key is checked first, so it takes precedence over the other keys.
        if (tagFromBundle == apiTag) {
            // The bundle keys tell which request failed; a missing batch id retries with null.
            if (bundle?.containsKey(announcementIdParam) == true) {
                acceptRejectAnnouncement(bundle.getInt(announcementIdParam), bundle.getInt(acceptParam))
            } else if (bundle?.containsKey(courseIdParam) == true) {
                loadNoticeHistory(bundle.getInt(courseIdParam))
            } else {
                loadAnnouncementHistory(
                    if (bundle?.containsKey(batchIdParam) == true) bundle.getInt(batchIdParam) else null
                )
            }
        }
    }


}

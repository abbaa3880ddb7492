/*
 * Loads homework pages for one batch from the API and publishes each outcome as a Resource through
 * LiveData. fetchHomeworks picks the teacher or student endpoint, runs it on the io scheduler and
 * handles results on the ui scheduler, advancing offset and hasMore from the page size;
 * resetPaging rewinds that state before starting over. Failures go to the base activity under the
 * GET_HOMEWORKS_API name, which onRetry maps back to another fetch. The remaining BaseContract
 * methods forward to the base activity.
 */
package app.attachment.ui

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvp.ErrorResponse
import app.data.DelegatingApiService
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.homework.HomeworkList
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class HomeworkListViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2
) : ViewModel(), BaseContract {

    /**
     * Start of the next page; it moves forward only after a full page arrives.
     */
    private var offset: Int = 0
    private var pageSize: Int = DEFAULT_PAGE_SIZE
    /**
     * Exposed to Java as isFetching/setFetching; true from the start of a request until either
     * callback runs.
     */
    @get:JvmName("isFetching") @set:JvmName("setFetching")
    var isLoading = false
    /**
     * Becomes false once a page returns fewer rows than pageSize; only resetPaging or a later full
     * page sets it back.
     */
    var hasMore = true
        private set


    var filterCategory: String? = null
    var sortOrder: String? = null
    var batchId: Int = 0

    var coownerSettings: BatchCoownerSettings? = null
    var searchText: String? = null
    private val homeworkResults =
        MutableLiveData<Resource<HomeworkList>>()

    fun getHomeworkLiveData(): LiveData<Resource<HomeworkList>> = homeworkResults
    /**
     * Call before fetching from the top, e.g. after changing filterCategory or searchText, so the
     * next request starts at offset 0.
     */
    fun resetPaging() {
        offset = 0
        pageSize = DEFAULT_PAGE_SIZE
        hasMore = true
        isLoading = false
    }

   /**
    * True when type equals the data manager's cachedCount2.
    */
   fun isDefaultType(type: Int): Boolean {
    return type == dataManager.cachedCount2
}
    fun fetchHomeworks() {
        // Observers see loading first; the request's result then replaces it.
        homeworkResults.value = Resource.loading()
        isLoading = true

        if (isTeacher()) {
            compositeDisposable.add(
                dataManager.getHomeworks(
                    dataManager.userName,
                    batchId,
                    pageSize,
                    offset,
                    filterCategory,
                    searchText
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ homeworkModel ->
                        isLoading = false
                        val homeworkList = homeworkModel.data
                        if (homeworkList?.homework != null) {
                            // Paging rule: with pageSize 10, a page of 10 moves offset from 0 to
                            // 10 and keeps hasMore; a later page of 4 clears hasMore and leaves
                            // offset at 10.
                            if (homeworkList.homework!!.size < pageSize) {
                                hasMore = false
                            } else {
                                hasMore = true
                                offset += pageSize
                            }
                            homeworkResults.value = Resource.success(homeworkList)
                        } else {
                            // A response without a homework list is reported as an error and
                            // leaves offset and hasMore unchanged.
                            homeworkResults.value =
                                Resource.error(Error("HOMEWORK_DATA_ERROR"))
                        }
                    }, { throwable ->
                        isLoading = false
                        // Errors that are not a RetrofitException become null here, so
                        // ErrorResponse and onError receive null.
                        val error = throwable as? RetrofitException
                        homeworkResults.value =
                            Resource.error(ErrorResponse(error))
                        // The API name lets the base activity route a retry back through onRetry.
                        onError(error, null, "GET_HOMEWORKS_API")
                    })
            )
        } else {
            // Students use a separate endpoint that also takes sessionVersion when offline and
            // maxRetries otherwise.
            compositeDisposable.add(
                dataManager.getStudentHomeworks(
                    dataManager.userName,
                    batchId,
                    pageSize,
                    offset,
                    filterCategory,
                    if (isOffline()) dataManager.sessionVersion else dataManager.maxRetries,
                    searchText
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ homeworkModel ->
                        isLoading = false
                        val homeworkList = homeworkModel.data
                        if (homeworkList?.homework != null) {
                            if (homeworkList.homework!!.size < pageSize) {
                                hasMore = false
                            } else {
                                hasMore = true
                                offset += pageSize
                            }
                            homeworkResults.value = Resource.success(homeworkList)
                        } else {
                            homeworkResults.value =
                                Resource.error(Error("HOMEWORK_DATA_ERROR"))
                        }

                    }, { throwable ->
                        isLoading = false
                        val error = throwable as? RetrofitException
                        homeworkResults.value =
                            Resource.error(ErrorResponse(error))
                        onError(error, null, "GET_HOMEWORKS_API")
                    })
            )
        }
    }

    /**
     * Only GET_HOMEWORKS_API is handled; it repeats the fetch with the current offset and filters.
     */
    override fun onRetry(tag: Bundle?, apiName: String?) {
        when (apiName) {
            "GET_HOMEWORKS_API" -> fetchHomeworks()

        }
    }

    override fun onError(
        throwable: RetrofitException?,
        bundle: Bundle?,
        apiName: String?
    ) {
        base.onError(throwable, bundle, apiName)
    }

    override fun getHelpVideos(): ArrayList<HelpVideoData>? {
        return base.getHelpVideos()
    }

    override fun showProgress(tag: Boolean) {
        base.showProgress(tag)
    }


    override fun isTeacher(): Boolean {
        return base.isTeacher()
    }

    override fun isTutor(): Boolean = base.isTutor()

    override fun isOffline(): Boolean {
        return base.isOffline()
    }

    companion object {

        private const val DEFAULT_PAGE_SIZE: Int = 10
    }
}

/*
 * Loads a paged list of courses through DelegatingApiService and publishes loading, success and
 * error states on liveData for observers. fetchCourses saves its limit, offset and search as the
 * defaults for the next call and runs the request on the io scheduler. The offset moves forward
 * only when a full page comes back, so repeated calls walk through the pages until hasMore turns
 * false. A failure with any code other than 406 is posted and then handed to the attached
 * BaseActivity2 with a Bundle of the call's arguments, and onRetry reads that Bundle back to
 * repeat the same request.
 */
package app.liveclass.session

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.ErrorResponse
import schedulers.SchedulerProvider
import co.valmera.app.data.model.liveClasses.courseList.CourseListModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CourseListViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2
) : ViewModel(), BaseContract{

    companion object{
        const val PAGE_SIZE = 8
    }

    private var limit = 20
    private var offset: Int = 0
    var search: String? = null
    var hasMore = true // used to know if there are more pages to fetch or not
    /**
     * Java callers set this flag through setFetching instead of setLoading; it is true from the
     * start of a request until either callback runs.
     */
    @set:JvmName("setFetching")
    var loading = false
    /**
     * The Boolean in the Pair is the toClear argument of the request that produced the result, so
     * observers can tell a fresh first page from a later one.
     */
    private val mutableLiveData = MutableLiveData<Resource<Pair<Boolean, CourseListModel>>>()
    val liveData: LiveData<Resource<Pair<Boolean, CourseListModel>>> get() = mutableLiveData

    init {
        base.attach(this)
    }
    fun fetchCourses(
        toClear: Boolean,
        selectedCourses: ArrayList<Int>,
        sortOrder: Int,
        limit: Int = this.limit,
        offset: Int = this.offset,
        search: String? = this.search
    ) {
        // The parameters default to these fields, so saving them lets a call without explicit
        // paging keep the same limit and search and continue from the saved offset.
        this.limit = limit
        this.offset = offset
        this.search = search
        mutableLiveData.postValue(Resource.loading())
        loading = true
        // This runs after the offset was stored, so toClear overrides any passed offset with 0.
        if (toClear) resetPagination()
        // The id list is sent as its toString with spaces removed, e.g. [3, 7] becomes "[3,7]".
        val disposable: Disposable = dataManager.getCoursesList(dataManager.userName,selectedCourses.toString().replace(" ", ""),sortOrder, this.limit, this.offset, this.search )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { courseListResponse ->
                    loading = false
                    // If the page list is null, an error with no body is posted and hasMore and
                    // offset stay as they were.
                    courseListResponse.courseListModel?.liveCourseListModel?.let {
                        // A short page marks the end: with limit 20, a page of 20 moves offset
                        // from 0 to 20 and keeps hasMore true, while a page of 12 sets hasMore
                        // false and leaves offset unchanged.
                        if ( it.size < this.limit) {
                            hasMore = false
                        } else {
                            hasMore = true
                            this.offset += this.limit
                        }
                        courseListResponse.courseListModel?.let { courseListModel ->
                            mutableLiveData.postValue(Resource.success(
                                Pair(toClear, courseListModel)
                            ))
                        }
                    } ?: run { mutableLiveData.postValue(Resource.error(null)) }
                },
                { error ->
                    loading = false
                    val retrofitException: RetrofitException? = error as? RetrofitException
                    // An error that is not a RetrofitException gives a null code, which is not
                    // 406, so it is posted with ErrorResponse(null). For code 406 nothing is
                    // posted and handleError is not called.
                    if (retrofitException?.code != 406) {
                        mutableLiveData.postValue(
                            Resource.error(
                                ErrorResponse(retrofitException)
                            )
                        )
                        // The offset was not advanced on failure, so these values repeat the same
                        // page; the keys must match those read in onRetry.
                        val data = Bundle()
                        data.putBoolean("PARAM_TO_CLEAR",toClear)
                        data.putIntegerArrayList("PARAM_SELECTED_COURSES",selectedCourses)
                        data.putInt("PARAM_SORT_ORDER",sortOrder)
                        data.putInt("PARAM_LIMIT",this.limit)
                        data.putInt("PARAM_OFFSET",this.offset)
                        data.putString("PARAM_SEARCH",this.search)
                        handleError(retrofitException,data,"API_GET_ALL_COURSE_LIST")
                    }
                }
            )
        // Clearing the shared CompositeDisposable disposes this subscription, so its callbacks no
        // longer run.
        disposables.add(disposable)
    }

   fun resetPagination() {
        offset = 0
        hasMore = true
    }

    override fun updateStatus(status: Boolean) {
        base.updateStatus(status)
    }

    override fun onRetry(bundle: Bundle?, code: String?) {
        if (code == "API_GET_ALL_COURSE_LIST" && bundle!=null){
            // Only a retry tagged with the course list code and a non-null Bundle is acted on; the
            // !! throws if the course id list is missing from the Bundle.
            this.fetchCourses(bundle.getBoolean("PARAM_TO_CLEAR"),bundle.getIntegerArrayList("PARAM_SELECTED_COURSES")!!,bundle.getInt("PARAM_SORT_ORDER"),bundle.getInt("PARAM_LIMIT"),bundle.getInt("PARAM_OFFSET"),bundle.getString("PARAM_SEARCH"))
        }

    }

    override fun handleError(e: RetrofitException?, data: Bundle?, code: String?) {
        base.handleError(e,data,code)
    }
}

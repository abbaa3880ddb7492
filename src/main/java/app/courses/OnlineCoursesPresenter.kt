package app.courses

import android.os.Bundle
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Loads online courses in pages of PAGE_LIMIT, advancing the offset only after a full page
 * arrives.
 */
class OnlineCoursesPresenter<V : OnlineCoursesView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), OnlineCoursesContract<V> {
    private var query: String? = null
    private var loading = false // flag for setting the loading state
    private var pageSize = PAGE_LIMIT // number of courses that will be in a page
    private var offset = 0 // offset of the next page
    private var hasMore = true // flag for checking if more pages are available

    /* responsible for getting the list of online courses and populating it on the screen */
    override fun getOnlineCourses(isFresh: Boolean, query: String?, search: String?, courseType: Int?, filters: HashSet<Int>, categories: HashSet<Int>) {
        this.query = query
        getView().showLoading()
        // The loading flag is set here, but nothing in this presenter clears it. The caller must
        // reset it through setLoading once results or errors arrive.
        setLoading(true)

        // reset pagination if it's a fresh call
        if (isFresh) {
            // Must run before the request is built, because the request reads the offset.
            resetPagination()
        }

        // converting filter and category ids to strings without spaces
        var filtersStr: String? = null
        var categoriesStr: String? = null
        if (filters.size != 0) {
            // A set prints as "[1, 2]"; removing spaces sends "[1,2]".
            filtersStr = filters.toString().replace(
                " ",
                ""
            )
        }
        if (categories.size != 0) {
            categoriesStr = categories.toString().replace(
                " ",
                ""
            )
        }

        // When a search term is present, type, filter and category criteria are dropped, so search
        // covers all courses.
        getCompositeDisposable().add(getDataManager().getCoursesFiltered(
            getDataManager().getUserName(),
            query,
            search,
            if (search == null) courseType else null,
            if (search == null) filtersStr else null,
            if (search == null) categoriesStr else null,
            pageSize,
            offset
        ).subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({ courseListModel: CourseListModel ->
                if (isViewAttached()) {
                    // fewer courses than a page means the last page was reached
                    if ((courseListModel.getCourseList().getCourses()?.size ?: 0) < pageSize) {
                        // disabling the paging
                        setHasMore(false)
                    } else {
                        // enabling the paging
                        setHasMore(true)
                        // The offset only moves after a full page. A short page stops paging and
                        // leaves the offset unchanged.
                        offset += pageSize // moving the offset to the next page
                    }
                    getView().hideLoading()
                    getView().showCourses(isFresh, courseListModel.getCourseList())
                }
            }, { throwable: Throwable ->
                if (isViewAttached()) {
                    getView().hideLoading()
                    // A 406 carries a message meant for the user and is shown directly. Other
                    // errors go to the shared handler under a tag that onRetry recognises.
                    if (throwable is RetrofitException && throwable.getCode() == 406) {
                        getView().showError((throwable as RetrofitException).getErrorMessage())
                    } else {
                        handleError(throwable as? RetrofitException, null, "API_GET_ONLINE_COURSES")
                    }
                }
            }))
    }

    // resets the offset and re-enables paging
    fun resetPagination() {
        offset = 0
        setHasMore(true)
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * A retry always restarts from the first page with the last query only. Search, type, filters
     * and categories fall back to their defaults.
     */
    override fun onRetry(bundle: Bundle?, apiTag: String?) {
        if (apiTag == "API_GET_ONLINE_COURSES") {
            getOnlineCourses(true, query)
        }
    }

    override fun isPurchasedTab(): Boolean = !isTutor()

    override fun isHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    companion object {
        /**
         * Page size; a response with fewer courses than this is treated as the last page.
         */
        private const val PAGE_LIMIT = 20
    }
}

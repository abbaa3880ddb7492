/*
 * Loads recommended users page by page, plus the filter options for the screen, and passes the
 * results to the attached view. offset, limit and hasMore hold the paging state. Each full page
 * moves offset forward, and a call with isLiveClass true starts again from the first page. Both
 * requests run on the io scheduler, deliver on the ui scheduler, and drop their results once the
 * view has detached. On a 406 error the view shows its message. Other errors that should be
 * handled go to handleApiError with a tag and the call's arguments, so onRetry can repeat the same
 * request.
 */
package app.recommend2

import android.os.Bundle
import android.text.TextUtils
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap
import javax.inject.Inject

class RecommendUsersPresenter<V : RecommendUsersViewContract> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), RecommendUsersView<V> {

    /**
     * Index of the next record to request; it grows by limit after each full page.
     */
    private var offset = 0
    private var limit = 20
    private var hasMore = true
    private var loading = false

    fun resetPagination() {
        offset = 0
        setHasMore(true)
    }

    /**
     * isLiveClass also acts as the reset flag: when true the request starts at offset 0. It is
     * saved as PARAM_TO_CLEAR, so a retry resets too.
     */
    override fun fetchRecommendUsers(isLiveClass: Boolean, courseId: Int, search: String, filterMap: HashMap<String, String?>?) {
        mvpView.showProgressDialog()
        setLoading(true)

        if(isLiveClass)
            resetPagination()

        // An empty search is sent as null, and the filter map is cast to the map type the data
        // call expects.
        compositeDisposable.add(
            dataManager.getRecommendedUsers(
                dataManager.getUserName(),
                limit,
                offset,
                courseId,
                if(TextUtils.isEmpty(search)) null else search,
                filterMap as Map<String?, String?>?
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) { return@subscribe }
                    // A page shorter than limit ends paging, while a full page moves offset on.
                    // For example, with limit 20, a page of 20 items gives offset 20 and hasMore
                    // true, and a page of 7 sets hasMore false and keeps offset. A null data or
                    // list leaves both unchanged.
                    if (it.data != null && it.data!!.list != null) {
                        if (it.data!!.list!!.size < limit) {
                            setHasMore(false)
                        } else {
                            setHasMore(true)
                            offset += limit
                        }
                    }

                    mvpView.dismissProgressDialog()
                    mvpView.showRecommendUsers(isLiveClass, it.data)
                },
                    {
                        if (!isViewAttached) { return@subscribe }
                        mvpView.dismissProgressDialog()
                        // Errors that are not a RetrofitException become null here, so they only
                        // dismiss the dialog.
                        val errorResponse = it as? RetrofitException
                        if (errorResponse?.code == 406)
                            errorResponse.errorMessage?.let { msg -> mvpView.showError(msg) }
                        else {
                            errorResponse?.let { retrofitException ->
                                if (retrofitException.shouldHandleError()) {
                                    // The bundle stores the request's arguments so onRetry can
                                    // rebuild the same call.
                                    val bundle = Bundle().apply {
                                        putBoolean(PARAM_TO_CLEAR,isLiveClass)
                                        putInt(PARAM_COURSE_ID,courseId)
                                        putString(PARAM_SEARCH,search)
                                        putSerializable(PARAM_FILTER,filterMap)
                                    }
                                    handleApiError(retrofitException, bundle, API_GET_REC_RECP)
                                }
                            }
                        }
                    })
        )
    }

    override fun fetchFilters() {
        // Unlike fetchRecommendUsers, this returns early when no view is attached and leaves the
        // loading flag alone.
        if (!isViewAttached) { return }
        mvpView.showProgressDialog()
        compositeDisposable.add(
            dataManager.getCourseFiltersByScreen(
                dataManager.getUserName(),
                "recommend",
                null
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) { return@subscribe }
                    mvpView.showFilters(it)
                    mvpView.dismissProgressDialog()
                },
                    {
                        if (!isViewAttached) { return@subscribe }
                        mvpView.dismissProgressDialog()
                        val errorResponse = it as? RetrofitException
                        if (errorResponse?.code == 406)
                            mvpView.showError(errorResponse.errorMessage)
                        else
                            errorResponse?.let { retrofitException ->
                                if (retrofitException.shouldHandleError()) {
                                    val bundle = Bundle()
                                    handleApiError(retrofitException, bundle, API_FETCH_FILTER)
                                }
                            }
                    })
        )
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        // Chooses the request by the tag given to handleApiError; a user retry that arrives
        // without a bundle does nothing.
        if (tag == API_GET_REC_RECP) {
            if(bundle != null) {
                val clear = bundle.getBoolean(PARAM_TO_CLEAR)
                val courseId = bundle.getInt(PARAM_COURSE_ID)
                // A missing search falls back to empty, which the request then sends as null.
                val search = bundle.getString(PARAM_SEARCH,"")
                val filterMap = bundle.getSerializable(PARAM_FILTER) as HashMap<String, String?>?

                fetchRecommendUsers(clear,courseId, search, filterMap)
            }
        }else if (tag == API_FETCH_FILTER){
            fetchFilters()
        }
    }

    override fun isHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    companion object {
        private const val PARAM_TO_CLEAR = "PARAM_TO_CLEAR"
        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val PARAM_SEARCH = "PARAM_SEARCH"
        private const val PARAM_FILTER = "PARAM_FILTER"
        private const val API_GET_REC_RECP = "API_GET_REC_RECP"
        private const val API_FETCH_FILTER = "API_FETCH_FILTER"
    }
}

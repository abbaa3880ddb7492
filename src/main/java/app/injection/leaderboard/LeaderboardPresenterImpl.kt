/*
 * Pages through leaderboard results for a test or for subjective content and pushes each page to
 * the attached LeaderboardView. Both fetch methods share one set of paging fields, so offset,
 * limit and hasMore carry over between them until a call passes clearBeforeLoading. Each request
 * runs on the io scheduler, and its result is handled on the ui scheduler only while a view is
 * attached. Failures other than HTTP 406 go to the base error handling with a bundle of the call's
 * arguments, and onRetry reads that bundle back to repeat the same request.
 */
package app.injection.leaderboard

import android.os.Bundle
import app.constants.DateUtils2
import app.data.DelegatingApiService
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class LeaderboardPresenterImpl<V : LeaderboardView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), LeaderboardPresenter<V> {

    companion object {
        const val API_GET_LEADERBOARD = "API_GET_LEADERBOARD"
        const val SUBJECTIVE_TEST_LEADERBOARD = "SUBJECTIVE_TEST_LEADERBOARD"
        const val PARAM_TO_CLEAR = "PARAM_TO_CLEAR"
        const val PARAM_TEST_ID = "PARAM_TEST_ID"
        const val PARAM_BATCH_TEST_ID = "PARAM_BATCH_TEST_ID"
        const val PARAM_BATCH_ID_ARRAY = "PARAM_BATCH_ID_ARRAY"
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val PARAM_CONTENT_ID = "PARAM_CONTENT_ID"
    }

    /**
     * Row index of the next page; it advances by limit only after a full page arrives.
     */
    private var offset = 0

    /**
     * Page size used by both fetch methods; fetchLeaderboard overwrites it unless passed -1.
     */
    private var limit = 20

    /**
     * Cleared when a page comes back shorter than limit, and reported by canLoadMore.
     */
    private var hasMore = true

    private var isLoading: Boolean = false

    /**
     * Replaced on each successful fetchLeaderboard, possibly with null.
     */
    private var sharingText: String? = null

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun setLoading(loading: Boolean) {
        this.isLoading = loading
    }

    override fun isLoading(): Boolean = isLoading

    override fun getSharingText(): String? {
        return sharingText
    }

    override fun canLoadMore(): Boolean {
        return hasMore
    }
    /**
     * Returns paging to the first row and allows further pages.
     */
    fun resetPagination() {
        offset = 0
        setHasMore(true)
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            API_GET_LEADERBOARD -> {
                bundle?.apply {
                    // PARAM_TEST_ID carries the batchId argument and PARAM_BATCH_TEST_ID carries
                    // the testId, matching the bundle built in fetchLeaderboard's error handler.
                    val clearChats = getBoolean(PARAM_TO_CLEAR)
                    val courseId = getInt(PARAM_TEST_ID)
                    val testId = getInt(PARAM_BATCH_TEST_ID)
                    val batchIds = getSerializable(PARAM_BATCH_ID_ARRAY) as HashSet<Int>
                    fetchLeaderboard(clearChats, courseId, testId, batchIds, limit)
                }
            }

            SUBJECTIVE_TEST_LEADERBOARD -> {
                bundle?.apply {
                    fetchSubjectiveLeaderboard(getBoolean(PARAM_TO_CLEAR), getInt(PARAM_COURSE_ID), getInt(PARAM_CONTENT_ID))
                }

            }
        }
    }

    override fun fetchLeaderboard(
        clearBeforeLoading: Boolean,
        batchId: Int,
        testId: Int,
        batchIds: HashSet<Int>,
        limit: Int
    ) {
        getView().showLoading()
        setLoading(true)
        // Passing -1 keeps the page size from the previous call, which starts at 20.
        if(limit != -1) this.limit = limit
        if (clearBeforeLoading) {
            // Reset before the request is built, so a cleared load asks for offset 0.
            resetPagination()
        }
        getCompositeDisposable().add(
            getDataManager().getLeaderboard(
                getDataManager().getUserName(),
                batchId,
                this.limit,
                offset,
                if (testId == -1) null else testId.toString(),
                DateUtils2.joinIds(batchIds)
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ leaderboardResponse ->
                    if(!isViewAttached())
                        return@subscribe
                    // A missing stats or list counts as an empty page.
                    val size = leaderboardResponse.stats?.leaderboardList?.size ?: 0
                    // Example with limit 20: 20 rows move offset from 0 to 20 and keep hasMore,
                    // while 13 rows stop paging and leave offset unchanged.
                    if (size < this.limit) {
                        setHasMore(false)
                    } else {
                        setHasMore(true)
                        offset += this.limit
                    }
                    getView().hideLoading()
                    sharingText = leaderboardResponse.stats?.sharingDialogData?.getSharingText()
                    getView().setShareEnabled(true)
                    leaderboardResponse.stats?.let {
                        // Batches and rows are each sent only when present in the response.
                        it.batches?.let { getView().showBatches(it) }
                    }
                    leaderboardResponse.stats?.let {
                        it.leaderboardList?.let { getView().showLeaderboard(clearBeforeLoading, it) }
                    }
                }) {
                    if(!isViewAttached())
                        return@subscribe
                    getView().hideLoading()
                    val e = it as? RetrofitException
                    // A 406 response is not offered for retry
                    if(e?.getCode() == 406) {
                        return@subscribe
                    } else {
                        // Every other failure, including a throwable that is not a
                        // RetrofitException, shows the not-allowed state and is then registered
                        // for retry below.
                        getView().showNotAllowed()
                    }

                    // The keys must match those onRetry reads back for API_GET_LEADERBOARD.
                    val bundle = Bundle().apply {
                        putBoolean(PARAM_TO_CLEAR, clearBeforeLoading)
                        putInt(PARAM_TEST_ID, batchId)
                        putInt(PARAM_BATCH_TEST_ID, testId)
                        putSerializable(PARAM_BATCH_ID_ARRAY, batchIds)
                    }
                    handleError(e, bundle, API_GET_LEADERBOARD)
                }
        )
    }

    /**
     * Uses the stored page size and the same offset and hasMore fields as fetchLeaderboard, so
     * switching between the two without clearing continues from the other's offset.
     */
    override fun fetchSubjectiveLeaderboard(clearBeforeLoading: Boolean, courseId: Int, attemptId: Int) {
        getView().showLoading()
        setLoading(true)
        if (clearBeforeLoading) {
            resetPagination()
        }
        getCompositeDisposable().add(
            getDataManager().getContentLeaderboard(getDataManager().getUserName(), attemptId, limit, offset, courseId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ leaderboardResponse ->
                    if(!isViewAttached())
                        return@subscribe
                    // Paging follows the same rule as fetchLeaderboard: a page shorter than limit
                    // ends paging, and a full one advances offset by limit.
                    val size = leaderboardResponse.stats?.leaderboardList?.size
                    if (size!! < this.limit)
                        setHasMore(false)
                    else {
                        setHasMore(true)
                        offset += this.limit
                    }
                    getView().hideLoading()
                    leaderboardResponse.stats?.let {
                        getView().showLeaderboard(clearBeforeLoading, it.leaderboardList!!)
                    }
                }) {
                    if(!isViewAttached())
                        return@subscribe
                    getView().hideLoading()
                    val e = it as? RetrofitException
                    // A 406 response is not offered for retry
                    if(e?.getCode() == 406) {
                        return@subscribe
                    }
                    val bundle = Bundle().apply {
                        putBoolean(PARAM_TO_CLEAR, clearBeforeLoading)
                        putInt(PARAM_COURSE_ID, courseId)
                        putInt(PARAM_CONTENT_ID, attemptId)
                    }
                    handleError(e, bundle, SUBJECTIVE_TEST_LEADERBOARD)
                }
        )
    }
}

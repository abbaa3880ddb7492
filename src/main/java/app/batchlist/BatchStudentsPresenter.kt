/*
 * Pages a student list from the server for a view that scrolls and searches. loadStudents sends
 * PAGE_SIZE, the running offset, the search query and the batch ids, then appends each page
 * through showStudents. offset, hasMore and loading decide whether another request may start.
 * resetPage must come before reloading for a new query or batch filter, because it cancels any
 * request still running and starts again from offset 0. Failed calls go to handleError with an API
 * tag, and onRetry uses that tag to repeat the right call.
 */
package app.batchlist

import android.os.Bundle
import app.data.DelegatingApiService
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Loads the tutor's batches for the filter and the students of the picked batches, PAGE_SIZE at a
 * time; the search query narrows the students by name.
 */
class BatchStudentsPresenter<V : BatchListView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), MvpPresenter<V> {

    /**
     * Counts the students received so far and serves as the next request's offset.
     */
    private var offset = 0
    /**
     * Turns false after a short page. No further loads happen until resetPage sets it back.
     */
    private var hasMore = true
    /**
     * Set while a students request is running, so a second scroll event cannot start a duplicate
     * request.
     */
    private var loading = false
    private var searchQuery: String? = null
    /**
     * The running students request, kept so resetPage can cancel it.
     */
    private var studentsDisposable: Disposable? = null

    override fun getUserType(): Int = dataManager.getUserType()

    override fun canLoadMore(): Boolean = hasMore

    override fun isLoading(): Boolean = loading

    override fun setSearchQuery(query: String?) {
        searchQuery = query
    }

    override fun resetPage() {
        // CompositeDisposable.remove also disposes the request. A page for the old query therefore
        // cannot arrive and be appended after the reset.
        studentsDisposable?.let { compositeDisposable.remove(it) }
        studentsDisposable = null
        // The cancelled request can no longer clear this flag itself, so it is cleared here.
        // Otherwise every later load would be refused.
        loading = false
        offset = 0
        hasMore = true
    }

    override fun loadTotalBatches() {
        compositeDisposable.add(
            dataManager.getTotalBatches(dataManager.getAccessToken(), null, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (isViewAttached) mvpView.showTotalBatches(it)
                }, {
                    // Errors that are not a RetrofitException reach handleError as null. The tag
                    // lets onRetry reload the batch list.
                    if (isViewAttached) handleError(it as? RetrofitException, Bundle(), API_TOTAL_BATCHES)
                })
        )
    }

    override fun loadStudents(batchIds: String?) {
        // Returns silently when the last page has come in or a request is already running.
        if (!hasMore || loading) return
        loading = true
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getAllStudents(dataManager.getAccessToken(), PAGE_SIZE, offset, searchQuery, batchIds)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    loading = false
                    // loading is cleared before this check, so a reply that arrives after the view
                    // detaches does not block later loads.
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    val students = response.data ?: ArrayList()
                    // A short page is the last one.
                    hasMore = students.size >= PAGE_SIZE
                    offset += students.size
                    mvpView.showStudents(students)
                }, {
                    loading = false
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    val bundle = Bundle()
                    // The batch ids go into the bundle, so a retry reloads the same batches.
                    bundle.putString(PARAM_BATCH_IDS, batchIds)
                    handleError(it as? RetrofitException, bundle, API_STUDENTS)
                }).also { studentsDisposable = it }
        )
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            API_TOTAL_BATCHES -> loadTotalBatches()
            // offset and hasMore stay unchanged after a failure, so this retry asks for the same
            // page that failed.
            API_STUDENTS -> loadStudents(bundle?.getString(PARAM_BATCH_IDS))
        }
    }

    companion object {
        const val PAGE_SIZE = 20
        const val API_TOTAL_BATCHES = "API_TOTAL_BATCHES"
        const val API_STUDENTS = "API_STUDENTS"
        const val PARAM_BATCH_IDS = "PARAM_BATCH_IDS"
    }
}

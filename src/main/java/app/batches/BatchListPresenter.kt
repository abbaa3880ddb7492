/*
 * Loads batch pages for a BatchListView, 30 batches per request, tracking the next offset, whether
 * more pages remain and whether a request is in flight. fetchBatches runs the call on the io
 * scheduler, delivers on the ui scheduler and ignores results once the view is detached. The view
 * reads getHasMore and isLoading to decide when to ask for the next page.
 */
package app.batches

import io.reactivex.disposables.CompositeDisposable

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import javax.inject.Inject

class BatchListPresenter<V : BatchListView> @Inject constructor(dataManager: DelegatingApiService,

                                                                schedulerProvider: SchedulerProvider,

                                                                compositeDisposable: CompositeDisposable) :

        BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchListPresenterContract<V> {
    companion object


    private var offset: Int = 0
    private var hasMore: Boolean = false
    private var loading: Boolean = false

    /**
     * Passing clearList resets the offset to 0 before the request, and the same flag goes to
     * onBatchesLoaded so the view can replace rather than append.
     */
    fun fetchBatches(clearList: Boolean, search: String?, sortType: String?, filterType: Int) {
        if (shouldSkipRequest()) {
            return
        }
        getView().showLoading()
        if (clearList) {
            resetPaging()
        }
        loading = true
        getCompositeDisposable().add(getDataManager().getBatchesListing(getDataManager().userName, 30, offset, search, sortType,
                null, filterType)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ batchResponse ->
                    if (!isViewAttached()) return@subscribe
                    getView().hideLoading()
                    // A full page of 30 means more may follow: from offset 0 a 30-item page moves
                    // the offset to 30, and a later 12-item page sets hasMore false with the
                    // offset left at 30. A missing list leaves both untouched.
                    batchResponse?.totalBatches?.batchList?.let { batchList ->
                        if (batchList.size < 30) {
                            hasMore = false
                        } else {
                            hasMore = true
                            offset += 30
                        }
                    }
                    loading = false
                    batchResponse?.totalBatches?.let { getView().onBatchesLoaded(it, clearList) }

                }, { throwable ->
                    if (!isViewAttached()) return@subscribe
                    getView().hideLoading()

                    val error = throwable as? RetrofitException
                    handleError(error, null, "Batch_List_API")
                }))
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            "Batch_List_API" -> {
                // A retry always reloads from the first page with empty search and sort and filter
                // 0.
                fetchBatches(true, "", "", 0)
            }
        }
    }

    fun getHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    fun resetPaging() {
        offset = 0
        hasMore = true
    }
}

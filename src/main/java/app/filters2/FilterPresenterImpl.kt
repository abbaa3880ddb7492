/*
 * Loads filter options one page at a time using offset and pageSize, and tracks whether more pages
 * exist and whether a request is in flight. applyFilters with clear restarts at offset 0. Each
 * full page moves offset forward by pageSize, and a short page ends paging. The first group's list
 * in each response goes to the view with the clear flag. Failures other than 406 that the
 * exception marks for handling go to handleError with the arguments bundled under
 * API_FETCH_FILTER, and onRetry unpacks them to repeat the call.
 */
package app.filters2

import android.os.Bundle
import android.text.TextUtils
import app.data.DelegatingApiService
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import java.net.HttpURLConnection
import javax.inject.Inject

class FilterPresenterImpl<V : FilterView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(
    dataManager,
    schedulerProvider,
    compositeDisposable
),
    FilterPresenter<V> {

    /**
     * Items requested per page. A response list shorter than this marks the last page.
     */
    private var pageSize: Int = 50
    /**
     * Offset of the next page to request. It is advanced only after a full page arrives.
     */
    private var offset: Int = 0
    private var hasMore: Boolean = true
    private var isLoading: Boolean = false

    override fun onRetry(
        bundle: Bundle?,
        tag: String?
    ) {
        when (tag) {
            "API_FETCH_FILTER" -> {
                if (bundle != null) {
                    // If the type id was null it was never stored, so it is passed on as null.
                    applyFilters(
                        bundle.getBoolean("PARAM_TO_CLEAR"),
                        bundle.getString("PARAM_QUERY"),
                        if (bundle.containsKey("PARAM_TYPE_ID")) bundle.getInt("PARAM_TYPE_ID") else null
                    )
                }
            }

            else -> {
            }
        }
    }

    override fun applyFilters(
        clear: Boolean,
        query: String?,
        typeId: Int?
    ) {
        // Without a view, no request is made and the paging state is left untouched.
        if (!isViewAttached()) return

        // Clearing starts over, e.g. an offset of 100 goes back to 0 and hasMore goes back to
        // true.
        if (clear) {
            offset = 0
            setHasMore(true)
        }
        getMvpView().showLoading()
        setLoading(true)
        getCompositeDisposable().add(
            getDataManager().getCourseFilters(
                getDataManager().getUserName(),
                typeId,
                if (TextUtils.isEmpty(query)) null else query,
                offset,
                pageSize,
                "recommend",
                null
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { filterModel ->
                        if (!isViewAttached()) return@subscribe
                        filterModel.data?.let { filterData ->
                            filterData.list?.let { filters ->
                                if (filters.isNotEmpty()) {
                                    // Only the first group's list is used. With pageSize 50, a
                                    // list of 50 keeps hasMore true and moves offset from 0 to 50.
                                    // A list of 20 sets hasMore false and leaves offset unchanged.
                                    filters[0].list?.let { filterList ->
                                        if (filterList.size < pageSize) {
                                            setHasMore(false)
                                        } else {
                                            setHasMore(true)
                                            offset += pageSize
                                        }
                                        getMvpView().onItemsLoaded(clear, filterList)
                                    }
                                }
                            }
                        }
                        // These run even when the data, the groups or the first list is null or
                        // empty.
                        getMvpView().hideLoading()
                        setLoading(false)
                    },
                    { throwable ->
                        // On error, isLoading is reset to false so later pages can be requested.
                        setLoading(false)
                        if (!isViewAttached()) return@subscribe
                        getMvpView().hideLoading()
                        // A throwable that is not a RetrofitException becomes null and falls to
                        // the empty branch, so it is not reported.
                        val e = throwable as? RetrofitException
                        when {
                            e?.getCode() == HttpURLConnection.HTTP_NOT_ACCEPTABLE -> {
                                // Not-acceptable responses are not reported
                            }

                            e?.shouldHandle() == true -> {
                                val bundle = Bundle()
                                bundle.putBoolean("PARAM_TO_CLEAR", clear)
                                bundle.putString("PARAM_QUERY", query)
                                typeId?.let {
                                    bundle.putInt("PARAM_TYPE_ID", it)
                                }
                                handleError(
                                    e,
                                    bundle,
                                    "API_FETCH_FILTER"
                                )
                            }
                            else -> {
                            }
                        }
                    }
                )
        )
    }

    override fun hasMore(): Boolean {
        return hasMore
    }
    override fun isLoading(): Boolean {
        return isLoading
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }
}

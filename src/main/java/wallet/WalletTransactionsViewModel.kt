/*
 * Loads wallet transaction history in pages of 20 for a chosen time range and publishes loading,
 * success or error Resource values through LiveData. fetchTransactions builds a start date from
 * filter and an end date from comparisonFilter. Its success callback advances offset and sets
 * hasMore, so callers check isLoading and isHasMore before asking for the next page. After
 * setFilter, they pass refresh true to start again from offset 0. Errors go both to the
 * BaseContract delegated to the activity and into the LiveData.
 */
package wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.ErrorResponse
import co.valmera.app.data.model.wallet.TransactionHistory
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import app.constants.AppConstants.TimeRange
import app.constants.DateUtils3
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

class WalletTransactionsViewModel @Inject constructor(
    private val base: BaseActivity2,
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
):
    BaseContract by base,
    ViewModel() {

    companion object

    /**
     * Number of items already fetched; it grows by 20 for each full page.
     */
    private var offset = 0
    private var hasMore = true
    /**
     * Starts true, so isLoading reports true until the first response or error arrives.
     */
    private var loading = true
    private var filter: TimeRange = TimeRange.MONTH
    // End of the date range: the yesterday filter ends yesterday, every other filter ends today.
    private val comparisonFilter: TimeRange
        get() = if (filter == TimeRange.YESTERDAY) filter else TimeRange.TODAY
    private val transactions: MutableLiveData<Resource<ArrayList<TransactionHistory>>> =
        MutableLiveData()

    val getTransactions: LiveData<Resource<ArrayList<TransactionHistory>>>
        get() = transactions

    fun getFilter(): TimeRange {
        return filter
    }

    fun setFilter(filter: TimeRange) {
        this.filter = filter
    }

    fun isHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * Only rewinds paging; the list already published in transactions is not cleared.
     */
    fun resetPaging() {
        offset = 0
        hasMore = true
    }

    /**
     * Subtracts the range's value from the current time in milliseconds and formats the result as
     * a day. A null result from formatMillis becomes an empty string.
     */
    fun toDateString(timeRange: TimeRange): String {
        return DateUtils3.formatMillis(System.currentTimeMillis() - timeRange.value, "yyyy-MM-dd").orEmpty()
    }

    fun fetchTransactions(refresh: Boolean) {
        loading = true
        if (refresh)
            resetPaging()
        // Emits a loading state before the request is subscribed.
        transactions.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getWalletTransactions(
                dataManager.userName,
                20,
                offset,
                toDateString(filter),
                toDateString(comparisonFilter)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        loading = false
                        response.data.transactionHistory?.let {
                            // A page of exactly 20 counts as full, so one more fetch is allowed
                            // even if it comes back empty. For example, after two full pages
                            // offset is 40, and a page of 7 then sets hasMore false while leaving
                            // offset at 40. A null list leaves both paging fields unchanged.
                            if (it.size >= 20) {
                                hasMore = true
                                offset += 20
                            } else {
                                hasMore = false
                            }
                        }
                        // Publishes only this page, not a running list; a null history is
                        // published as a success holding null.
                        transactions.value =
                            Resource.success(response.data.transactionHistory)
                    },
                    { throwable ->
                        loading = false
                        // The safe cast passes null to both handleError and ErrorResponse when the
                        // throwable is not a RetrofitException.
                        handleError(throwable as? RetrofitException, null, null)
                        transactions.value = Resource.error(ErrorResponse(throwable as? RetrofitException))
                    }
                )
        )
    }

}

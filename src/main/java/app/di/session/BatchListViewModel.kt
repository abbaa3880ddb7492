/*
 * Loads batch listings one page at a time and sends batch join requests, publishing each call's
 * loading, success or error state through LiveData. fetchBatches asks for PAGE_SIZE items at the
 * current offset and moves the offset forward only when a full page comes back. It pairs each
 * result with its reset flag, so observers know whether to replace or append. On failure, the
 * call's arguments and an event name go to BaseActivity2's handleError, and onRetry reads them
 * back to repeat the same call. The user-role and offline calls are all passed straight to that
 * same base object.
 */
package app.di.session

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import co.edvin.yaakj.R
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import app.mvp.ErrorResponse
import schedulers.SchedulerProvider
import javax.inject.Inject

class BatchListViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2
) : ViewModel(), BaseContract {

    companion object { private const val PAGE_SIZE = 30 }

    init { base.attach(this) }

    /**
     * This is the index of the first item in the next request. It grows by PAGE_SIZE after each
     * full page and goes back to 0 in reset.
     */
    private var offset: Int = 0
    /**
     * Starts false, reset sets it to true, and after each response it says whether the last page
     * was full.
     */
    private var hasMore: Boolean = false
    private var isLoading: Boolean = false

    /**
     * The Boolean is the resetList value of the call that produced the page.
     */
    private val batchesLiveData = MutableLiveData<Resource<Pair<BatchesListingModel.TotalBatchesNew, Boolean>>>()
    private val requestLiveData = MutableLiveData<Resource<BaseResponseModel>>()

    fun getBatchesResponse(): LiveData<Resource<Pair<BatchesListingModel.TotalBatchesNew, Boolean>>> = batchesLiveData

    fun getRequestResponse(): LiveData<Resource<BaseResponseModel>> = requestLiveData

    fun fetchBatches(resetList: Boolean, s: String?, sorting: String?) {
        batchesLiveData.value = Resource.loading()

        // With resetList true, the request starts again from offset 0 before it is sent.
        if (resetList) reset()
        isLoading = true

        // A max-retry value of -1 is sent as null, and any other value is sent unchanged.
        compositeDisposable.add(dataManager.getBatchesListing(dataManager.getUserName(), PAGE_SIZE, offset, s, sorting,
            if (dataManager.getMaxRetries() != -1) dataManager.getMaxRetries() else null, 0)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                it?.totalBatches?.batchList?.let {
                    // With offset 0, a page of 30 sets hasMore to true and offset to 30. If the
                    // next page has 12 items, hasMore becomes false and offset stays at 30. A null
                    // list leaves both unchanged.
                    if(it.size < PAGE_SIZE) hasMore = false
                    else {
                        hasMore = true
                        offset += PAGE_SIZE
                    }
                }

                isLoading = false
                // A successful response with no totalBatches is still published as an error, using
                // the generic error string.
                it?.totalBatches?.let {
                    batchesLiveData.value = Resource.success(Pair(it, resetList))
                } ?: run {
                    batchesLiveData.value = Resource.error(Error(ValmeraApplication.getContext().getString(R.string.error_occured)))
                }
            }, {
                // The cast is safe, so any other Throwable gives a null e, and the failure is
                // still published and handled.
                val e: RetrofitException? = it as? RetrofitException
                isLoading = false
                batchesLiveData.value = Resource.error(ErrorResponse(e))
                // The call's page, search and sorting go into the extras so retryApiCall can
                // repeat it.
                handleError(e, Bundle().apply {
                    putBoolean("param_reset", resetList)
                    putString("param_search", s)
                    putString("param_sorting", sorting)
                }, "Batch_List_API")
            })
        )
    }

    fun requestBatch(batchId: String?) {
        requestLiveData.value = Resource.loading()

        compositeDisposable.add(dataManager.requestBatchJoin(dataManager.getUserName(), batchId,
            if (dataManager.getMaxRetries() != -1) dataManager.getMaxRetries() else null)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ requestLiveData.value = Resource.success(it) }, {
                val e = it as RetrofitException
                requestLiveData.value = Resource.error(ErrorResponse(e))
                // The batch id is saved so that onRetry can send the same join request again.
                handleError(e, Bundle().apply { putString("param_batch_code", batchId) },
                    "Batch_Request_API")
            })
        )
    }

    override fun handleError(e: RetrofitException?, extras: Bundle?, event: String?) = base.handleError(e, extras, event)

    /**
     * If the Bundle is null, reset defaults to true and search and sorting to null. Unknown event
     * names are ignored.
     */
    override fun onRetry(data: Bundle?, event: String?) {
        when (event) {
            "Batch_List_API" -> fetchBatches(data?.getBoolean("param_reset") ?: true, data?.getString("param_search"),
                data?.getString("param_sorting"))
            "Batch_Request_API" -> requestBatch(data?.getString("param_batch_code"))
            else -> { }
        }
    }

    fun hasMore(): Boolean = hasMore

    /**
     * This is true only between the start of a fetchBatches call and its result. requestBatch
     * never changes it.
     */
    override fun isLoading(): Boolean = isLoading

    fun reset() {
        offset = 0
        // Setting hasMore to true lets a fresh listing count as having more pages until its first
        // response says otherwise.
        hasMore = true
    }

    override fun isTutor(): Boolean = base.isTutor()

    override fun setOffline(isOffline: Boolean) = base.setOffline(isOffline)

    override fun isStudent(): Boolean = base.isStudent()

    override fun getCurrentUser(): UserBaseModel? = base.getCurrentUser()

    override fun getUser(): UserBaseModel? = base.getUser()

    override fun isParentUser(): Boolean = base.isParentUser()

    override fun hasWards(): Boolean = base.hasWards()
}

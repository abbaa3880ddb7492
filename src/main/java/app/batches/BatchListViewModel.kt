/*
 * Serves the batch list screen through LiveData: fetchBatches loads pages of 30 batches with the
 * same offset and hasMore paging as the presenter, and fetchFolderStatus reports whether any
 * folders or attachments exist. Requests run on the io scheduler, publish on the ui scheduler and
 * are kept in the injected CompositeDisposable. BaseContract calls such as handleError,
 * shouldSkipRequest and hasFullAccess are delegated to the injected BaseActivity2, which receives
 * this view model through attach.
 */
package app.batches

import io.reactivex.disposables.CompositeDisposable

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.batchV2.BatchesListingModel.TotalBatchesNew
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import co.edvin.yaakj.R
import app.data.DelegatingApiService
import app.payment.di.isYes
import schedulers.SchedulerProvider
import app.constants.AppConstants
import javax.inject.Inject
import com.google.gson.JsonObject

class BatchListViewModel @Inject constructor(val dataManager: DelegatingApiService,
                                             private val compositeDisposable: CompositeDisposable,
                                             private val schedulerProvider: SchedulerProvider,
                                             private val base: BaseActivity2) : ViewModel(), BaseContract by base{
    init {
        // registers this view model with the base
        base.attach(this)
    }
    companion object
    private var offset = 0
    private var hasMore = false
    private var loading = false
    /**
     * Each success carries the page plus the clearList flag of its request, so the observer knows
     * whether to replace or append.
     */
    private val batchesResult =  MutableLiveData<Resource<Pair<TotalBatchesNew,Boolean>>>()
    private val folderStatus = MutableLiveData<Resource<Boolean>>()
    val batches: LiveData<Resource<Pair<TotalBatchesNew, Boolean>>>
        get() = batchesResult

    /**
     * Queries the first 30 entries sorted by CREATED_AT; any failure is published as
     * success(false), so observers of getFolderStatus never see an error state.
     */
    fun fetchFolderStatus(){
        folderStatus.value = Resource.loading()
        compositeDisposable.add(dataManager.postFolder(dataManager.userName, 0,
            buildBatchQuery(0,0,null,null,
                AppConstants.FilterField.CREATED_AT.value,30,0),
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ folderModel ->
                val foldersCount = folderModel.multilevelFolder.foldersCount
                val attachmentsCount = folderModel.multilevelFolder.attachmentsCount
                folderStatus.value = Resource.success(foldersCount>0 || attachmentsCount>0)
            }, { throwable ->
                folderStatus.value = Resource.success(false)
            }))
    }

    fun getFolderStatus() : LiveData<Resource<Boolean>> = folderStatus

    fun fetchBatches(clearList: Boolean, search: String?, sortType: String?, filterType: Int){
        // Loading is published before the skip check, so observers see a loading state even when
        // no request is sent.
        batchesResult.value = Resource.loading()
        if (shouldSkipRequest()) {
            return
        }
        if (clearList) {
            resetPaging()
        }
        loading = true
        compositeDisposable.add(dataManager.getBatchesListing(dataManager.userName, 30, offset, search, sortType,
            null, filterType)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ batchResponse ->
                batchResponse.totalBatches?.batchList?.let { batchList ->
                    if (batchList.size < 30) {
                        hasMore = false
                    } else {
                        hasMore = true
                        offset += 30
                    }
                }
                loading = false

                // A response without totalBatches is reported as an error with a generic message
                // instead of an empty success.
                if (batchResponse.totalBatches != null)
                    batchesResult.value  = Resource.success(Pair(batchResponse.totalBatches, clearList))
                else
                    batchesResult.value  = Resource.error(Error(ValmeraApplication.getInstance().getString(R.string.error_occurred)))

            }) { throwable ->
                loading = false
                batchesResult.value  = Resource.error(null)
                // The request arguments are saved under fixed keys so onRetry can replay the same
                // request; the keys here and in onRetry must stay in step.
                val bundle = Bundle()
                bundle.putString("Sort_Type", sortType)
                bundle.putBoolean("To_Clear", clearList)
                bundle.putString("Search", search)
                bundle.putInt("Parameter_i", filterType)
                handleError(throwable as? RetrofitException, bundle, "Batch_List_API")
            })
    }
    /**
     * Null values are passed through to the JsonObject setters unchanged.
     */
    fun buildBatchQuery(batchFreeResource: Int?, batchId: Int?,
                        tags: String?,
                        search: String?,
                        sortBy: String?, limit: Int?, offset: Int?): JsonObject {
        val params = JsonObject()
        params.addProperty("batchFreeResource", batchFreeResource)
        params.addProperty("batchId", batchId)
        params.addProperty("tags", tags)
        params.addProperty("search", search)
        params.addProperty("sortBy", sortBy)
        params.addProperty("limit", limit)
        params.addProperty("offset", offset)
        return params
    }
    /**
     * True when the base grants full access, or when both startupCount and notificationCount pass
     * isYes.
     */
    fun canShowBatches() = hasFullAccess() || (dataManager.startupCount.isYes() && dataManager.notificationCount.isYes())

    /**
     * Replays a failed Batch_List_API request from its saved bundle, defaulting filterType to 0; a
     * null bundle or any other tag does nothing.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            "Batch_List_API" -> if (bundle != null) {
                fetchBatches(
                    bundle.getBoolean("To_Clear"),
                    bundle.getString("Search"),
                    bundle.getString("Sort_Type"),
                    bundle.getInt("Parameter_i", 0)
                )
            }
        }
    }

    fun getHasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * Sets hasMore to true so the first page can be requested; the response then corrects it.
     */
    fun resetPaging() {
        offset = 0
        hasMore = true
    }
}

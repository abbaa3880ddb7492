/*
 * Loads a paged list of global folders filtered by course ids, folder type and search text, and
 * publishes loading, success and error states on liveData. fetchFolders always asks for the stored
 * limit of 20 from the current offset and moves the offset forward only after a full page. Passing
 * toClear resets paging before the request is built. Failures are only posted to liveData;
 * handleError, onRetry and updateStatus all forward straight to BaseActivity2.
 */
package app.liveclass.session

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.ErrorResponse
import schedulers.SchedulerProvider
import co.valmera.app.data.model.liveClasses.GlobalFolderDataModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class GlobalFolderViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2,
    private val application: Application
) : ViewModel(), BaseContract {

    private var offset: Int = 0
    /**
     * Java callers set this flag through setFetching; it stays true from the start of a request
     * until either callback runs.
     */
    @set:JvmName("setFetching")
    var loading = false
    var search: String? = null
    /**
     * No code here changes this, so every request asks for 20 folders.
     */
    private var limit = 20
    var hasMore = true // used to know if there are more pages to fetch or not

    private val mutableLiveData = MutableLiveData<Resource<GlobalFolderDataModel>>()
    val liveData: LiveData<Resource<GlobalFolderDataModel>> get() = mutableLiveData

    /**
     * The search text s is sent as given, and folderType may be null.
     */
    fun fetchFolders(toClear: Boolean, courseIds: ArrayList<Int>, folderType: Int?, s: String?) {
        mutableLiveData.postValue(Resource.loading())
        loading = true
        if (toClear) resetPagination()
        // The id list is sent as its toString with spaces removed, e.g. [3, 7] becomes "[3,7]".
        val formattedCourseIds = courseIds.toString().replace(" ", "")
        val disposable: Disposable = dataManager.getGlobalFolderList(
            dataManager.userName,formattedCourseIds, folderType,
            s, limit, offset
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { globalFolderListResponse ->
                    loading = false
                    // A response with null data posts nothing, so observers keep the loading state
                    // and paging is unchanged.
                    if(globalFolderListResponse.data != null)
                    {
                        mutableLiveData.postValue(Resource.success(
                            globalFolderListResponse.data!!
                        ))
                        // The elvis binds tighter than the comparison, so a null result list
                        // counts as 0 and ends paging; with limit 20, a page of 20 moves offset
                        // from 0 to 20, while 5 sets hasMore false.
                        if (globalFolderListResponse.data!!.folderDetailsResult?.size ?: 0 < limit) {
                            hasMore = false
                        } else {
                            hasMore = true
                            offset += limit
                        }
                    }


                },
                { error ->
                    loading = false
                    // An error that is not a RetrofitException is posted as ErrorResponse(null);
                    // offset and hasMore are left untouched.
                    val retrofitException: RetrofitException? = error as? RetrofitException
                    mutableLiveData.postValue(
                        Resource.error(
                            ErrorResponse(retrofitException)
                        )
                    )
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

    override fun handleError(e: RetrofitException?, data: Bundle?, code: String?) {
        base.handleError(e,data,code)
    }

    override fun onRetry(bundle: Bundle?, code: String?) {
        base.onRetry(bundle,code)
    }

    override fun updateStatus(status: Boolean) {
        base.updateStatus(status)
    }
}

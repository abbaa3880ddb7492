/*
 * Loads paged lists of test folders for an import screen and posts each page as a Resource on its
 * own LiveData. One list holds DIY tests mapped to a batch, the other holds shareable tests. Both
 * fetches share pageOffset, pageSize, hasMore and loading, so a caller that switches between the
 * lists should pass reset = true to start again at offset 0. Each reply advances the paging state
 * and posts the page or an error; failures also go to the attached BaseActivity2.
 */
package app.freetest

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class ImportTestViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2,
    private val application: Application
) : ViewModel(), BaseContract {

    companion object

    private val freeTestFolders = MutableLiveData<Resource<ArrayList<TestFolderListItem>>>()
    private val diyTestFolders = MutableLiveData<Resource<ArrayList<TestFolderListItem>>>()

    init {
        base.attach(this)
    }


    private var pageOffset: Int = 0;
    private var pageSize: Int = 0;

    private var searchText: String? = null;
    /**
     * Java callers see this setter as setFetching instead of the default setLoading.
     */
    @set:JvmName("setFetching")
    var loading: Boolean = false
    var hasMore: Boolean = false;
    var folderId: String? = null

    private var batchId: Int? = null;
    var hasSelection: Boolean = false

    init {
        // This block runs after the property initializers above, so every page request asks for 20
        // items.
        pageSize = 20
    }

    fun setSearchText(text: String?) {
        searchText = text
    }

    fun setBatchId(id: Int) {
        batchId = id
    }

    fun getDiyTestFoldersLiveData(): LiveData<Resource<ArrayList<TestFolderListItem>>> = diyTestFolders

    fun getFreeTestFoldersLiveData(): LiveData<Resource<ArrayList<TestFolderListItem>>> = freeTestFolders

    fun fetchDiyTests(reset: Boolean) {
        diyTestFolders.value = Resource.ResourceFactory.loading()
        // The flag is set before the request and cleared on both the success and error paths, so
        // it stays true only while a request is in flight.
        loading = true;

        if (reset) {
            resetPaging()
        }

        // A null searchText is sent as an empty string, and folderId is sent as it stands, null
        // included.
        val observable =
            dataManager.getBatchTestMapping(
                dataManager.getUserName(),
                folderId,
                pageSize,
                pageOffset,
                searchText ?: "",
                1,
                batchId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
        compositeDisposable.add(observable.subscribe({ res ->
            loading = false
            res.responseData?.testFolderList?.let {
                // A full page means more may follow. With pageSize 20 and offset 0, a reply of 20
                // items moves the offset to 20 and keeps hasMore true, while a reply of 7 items
                // sets hasMore false and leaves the offset unchanged.
                if (it.size >= pageSize) {
                    hasMore = true
                    pageOffset += pageSize
                } else {
                    hasMore = false
                }
            }
            // Only the page just fetched is posted, not a running total. A reply without a folder
            // list posts an error and leaves hasMore and pageOffset unchanged.
            res.responseData?.testFolderList?.let {
                diyTestFolders.value = Resource.ResourceFactory.success(it)
            } ?: run {
                diyTestFolders.value = Resource.ResourceFactory.error(null)
            }
        }, {
            loading = false
            // A failed request keeps the old offset, so fetching again without reset asks for the
            // same page.
            diyTestFolders.value = Resource.ResourceFactory.error(null)
            handleApiError(
                it as RetrofitException,
                null,
                "IMPORT_DIY_BATCH_TEST_API"
            )
        }))
    }

    fun fetchCalviVik(reset: Boolean) {
        freeTestFolders.value = Resource.ResourceFactory.loading()
        loading = true

        if (reset) {
            resetPaging()
        }

        // This call takes the same paging and search arguments as getBatchTestMapping, but no
        // batch id.
        val observable =
            dataManager.getShareableTests(
                dataManager.getUserName(),
                folderId,
                pageSize,
                pageOffset,
                searchText ?: ""
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
        compositeDisposable.add(observable.subscribe({ res ->
            loading = false
            res.responseData?.testFolderList?.let {
                if (it.size >= pageSize) {
                    hasMore = true
                    pageOffset += pageSize
                } else {
                    hasMore = false
                }
            }
            // As in the DIY fetch, a missing folder list is posted as an error for the free list.
            res.responseData?.testFolderList?.let {
                freeTestFolders.value = Resource.ResourceFactory.success(it)
            } ?: run {
                freeTestFolders.value = Resource.ResourceFactory.error(null)
            }
        }, {
            loading = false
            freeTestFolders.value = Resource.ResourceFactory.error(null)
            handleApiError(
                it as RetrofitException,
                null,
                "IMPORT_TEST_LIST_API"
            )
        }))
    }

    /**
     * Reopens paging: the offset returns to 0 and hasMore stays true until the next reply says
     * otherwise.
     */
    fun resetPaging() {
        pageOffset = 0;
        hasMore = true;
    }

    override fun handleApiError(error: RetrofitException?, bundle: Bundle?, apiName: String?) {
        base.handleApiError(error, bundle, apiName)
    }

    override fun onRetry(bundle: Bundle?, apiName: String?) {
        base.onRetry(bundle, apiName)

    }

    override fun showProgress(progressVisible: Boolean) {
        base.showProgress(progressVisible)
    }

    override fun getOrganizationDetails() = base.getOrganizationDetails()
}

/*
 * Fetches a folder's free tests page by page for the fragment, and publishes each result as a
 * Resource of loading, success or error through read-only LiveData. The tutor and student fetches
 * share one offset, hasMore flag and loading flag through fetchPage, so switching lists, search
 * text or sort order needs reset() before the next fetch. Typing reaches the view model through
 * searchPublisher and is debounced into searchText, and searchInProgress then tells the fragment
 * to reload. Role checks and error handling are delegated to the BaseActivity2 passed in, and
 * onCleared disposes every request still running.
 */
package app.calvivik

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
import co.valmera.app.data.model.freeresources.ResponseData
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The free tests of one folder, a page at a time: tutors get the folder's shared tests, students
 * the ones shared with them. Also deletes a test and fetches a shared test's link.
 */
class TestsViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2
) : ViewModel(), BaseContract by base {

    /**
     * Each call has its own private mutable LiveData behind a read-only getter, so only this class
     * can post results.
     */
    private val tutorTestsLiveData = MutableLiveData<Resource<ResponseData>>()
    private val studentTestsLiveData = MutableLiveData<Resource<ResponseData>>()
    private val deleteTestLiveData = MutableLiveData<Resource<BaseResponseModel>>()
    private val deleteFolderLiveData = MutableLiveData<Resource<BaseResponseModel>>()
    private val testLinkLiveData = MutableLiveData<Resource<String?>>()
    private val searchLiveData = MutableLiveData<Boolean>()

    val tutorTests: LiveData<Resource<ResponseData>> get() = tutorTestsLiveData
    val studentTests: LiveData<Resource<ResponseData>> get() = studentTestsLiveData
    val deleteTestResult: LiveData<Resource<BaseResponseModel>> get() = deleteTestLiveData
    val deleteFolderResult: LiveData<Resource<BaseResponseModel>> get() = deleteFolderLiveData
    val testLinkResult: LiveData<Resource<String?>> get() = testLinkLiveData

    /** Emits once typing has paused, so the fragment reloads the list for the new search. */
    val searchInProgress: LiveData<Boolean> get() = searchLiveData

    /** The fragment posts each change of the search box here. */
    val searchPublisher: PublishSubject<String> = PublishSubject.create()

    /**
     * Set only by the debounced search. It is sent with every page request until the next search
     * changes it.
     */
    var searchText: String = ""
        private set
    /**
     * Sent as the folder id in both list requests. It stays empty until setParentFolderId is
     * called.
     */
    var parentFolderId: String = ""
        private set

    /**
     * Passed through to the list requests as given; null is allowed.
     */
    private var sortOrder: String? = null
    private var loading = false
    private var hasMore = true
    private var offset = 0

    /**
     * The debounce drops keystrokes that come closer together than SEARCH_DELAY_MS. Typing "ph"
     * and then "phy" within 500 ms emits only "phy", 500 ms after the last change. observeOn ui is
     * needed because LiveData.setValue must run on the main thread.
     */
    init {
        compositeDisposable.add(
            searchPublisher.debounce(SEARCH_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(schedulerProvider.ui())
                .subscribe({ query ->
                    searchText = query
                    // Posts true on every search, even for the same text. The value carries no
                    // meaning; the event itself does.
                    searchLiveData.value = true
                }, { it.printStackTrace() })
        )
    }

    /**
     * Changing the folder does not reset paging. Call reset() as well, or the new folder is
     * fetched from the old offset.
     */
    fun setParentFolderId(id: String) {
        parentFolderId = id
    }

    fun setSortOrder(order: String?) {
        sortOrder = order
    }

    override fun isLoading(): Boolean = loading

    fun isHasMore(): Boolean = hasMore

    /** Back to the first page; the next fetch starts over. */
    fun reset() {
        // searchText, sortOrder and parentFolderId are left as they are, so the next fetch starts
        // over with the current filters.
        offset = 0
        hasMore = true
        loading = false
    }

    /** Tutors manage the folder: they see its shared tests and may share them. */
    fun isSignedIn(): Boolean = isTutor()

    /** Students see the tests shared with them. */
    fun isGuest(): Boolean = isStudent()

    /** Tutors get the options of the folder's rows (edit, delete, stats). */
    override fun isPremiumUser(): Boolean = isTutor()

    /** Only tutors may add tests to the folder. */
    fun canAccessTests(): Boolean = isTutor()

    /**
     * The !! throws NullPointerException when no user is signed in. The student fetch and
     * fetchTestLink both depend on this call.
     */
    override fun getCurrentUser(): UserBaseModel = base.getCurrentUser()!!

    /**
     * The request is built with the current offset before fetchPage checks loading and hasMore.
     */
    fun fetchTutorTests() {
        fetchPage(
            tutorTestsLiveData,
            dataManager.getSharedTests(dataManager.getUserName(), parentFolderId, PAGE_SIZE, offset, searchText, sortOrder),
            "GET_TUTOR_FREE_TESTS_API"
        )
    }

    /**
     * Also sends the current user's id, so it throws when no user is signed in.
     */
    fun fetchStudentTests() {
        fetchPage(
            studentTestsLiveData,
            dataManager.getStudentSharedTests(
                dataManager.getUserName(), parentFolderId, getCurrentUser().id, PAGE_SIZE, offset, searchText, sortOrder
            ),
            "GET_STUDENT_FREE_TESTS_API"
        )
    }

    private fun fetchPage(
        target: MutableLiveData<Resource<ResponseData>>,
        request: Observable<FreeTestResponseModel>,
        apiName: String
    ) {
        // Returns without emitting anything while a page is loading or after the last page, so the
        // LiveData keeps its previous value.
        if (loading || !hasMore) return
        loading = true
        // The loading state is posted before subscribing, so the fragment can show progress right
        // away.
        target.value = Resource.loading()
        compositeDisposable.add(
            request.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ res ->
                    loading = false
                    val page = res.responseData
                    // A null page or null list counts as 0 tests, which ends paging.
                    val count = page?.testFolderList?.size ?: 0
                    // A full page means more may follow.
                    hasMore = count >= PAGE_SIZE
                    offset += count
                    // Success may carry a null page when the response had no responseData.
                    target.value = Resource.success(page)
                }, {
                    loading = false
                    target.value = Resource.error(it)
                    // offset and hasMore are left unchanged, so the next fetch asks for the same
                    // page again. Errors that are not a RetrofitException reach handleError as
                    // null.
                    handleError(it as? RetrofitException, null, apiName)
                })
        )
    }

    /**
     * Sends the test id inside a one-element folderIdColl array, the same body and call that
     * deleteFolder uses. The two differ only in the LiveData they post to and the API name used on
     * failure.
     */
    fun deleteTest(testId: String) {
        deleteTestLiveData.value = Resource.loading()
        val params = JsonObject()
        val ids = JsonArray()
        ids.add(testId)
        params.add("folderIdColl", ids)
        compositeDisposable.add(
            dataManager.deleteDiyFolder(dataManager.getUserName(), params)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    deleteTestLiveData.value = Resource.success(it)
                }, {
                    deleteTestLiveData.value = Resource.error(it)
                    handleError(it as? RetrofitException, null, "DELETE_FREE_TEST_API")
                })
        )
    }

    /** Deletes a folder of free tests, through the same call as a test. */
    fun deleteFolder(folderId: String) {
        deleteFolderLiveData.value = Resource.loading()
        val params = JsonObject()
        val ids = JsonArray()
        ids.add(folderId)
        params.add("folderIdColl", ids)
        compositeDisposable.add(
            dataManager.deleteDiyFolder(dataManager.getUserName(), params)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    deleteFolderLiveData.value = Resource.success(it)
                }, {
                    deleteFolderLiveData.value = Resource.error(it)
                    handleError(it as? RetrofitException, null, "DELETE_FREE_TEST_FOLDER_API")
                })
        )
    }

    /**
     * Fetches the link for the current user. Success carries null when the response has no
     * testLink or no url.
     */
    fun fetchTestLink(sharedTestId: String) {
        testLinkLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getSharedTestAppear(dataManager.getUserName(), sharedTestId, getCurrentUser().id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    testLinkLiveData.value = Resource.success(it.testLink?.url)
                }, {
                    testLinkLiveData.value = Resource.error(it)
                    handleError(it as? RetrofitException, null, "GET_SHARED_TEST_LINK_API")
                })
        )
    }

    /**
     * clear disposes every request still running and the search subscription, so no result is
     * posted after the view model ends. super.onCleared runs afterwards.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val SEARCH_DELAY_MS = 500L
    }
}

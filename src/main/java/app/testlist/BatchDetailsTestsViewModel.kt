/*
 * Loads a batch's tests from the API service one page at a time, groups them under date-type
 * headers, and publishes loading, success and error Resources through LiveData. getBatchTestsData
 * fetches the first page into paginationParams and batchTestsData. getNextTestSet then appends
 * later pages either to that list or to a separate search list, depending on whether a query is
 * given, and publishes them through testListData. Search typing is debounced in a coroutine, and a
 * pendingCalling predicate drops responses that have gone stale. Failures go to the delegated
 * handleApiError with a Bundle and tag, so onRetry can replay the call; network calls run on the
 * io scheduler, deliver on ui, and are held in the shared CompositeDisposable.
 */
package app.testlist

import io.reactivex.disposables.CompositeDisposable

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DelegatingApiService
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.tests.BatchTestModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import schedulers.SchedulerProvider

/**
 * BaseContract members are delegated to the injected base, so handleApiError comes from it, while
 * isStudentView, isOfflineMode and onRetry are overridden here.
 */
class BatchDetailsTestsViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2
) : ViewModel(),
    BaseContract by base {

    init {
        // Receives retry requests for failed API calls
        base.attach(this)
    }

    /** The tab's managing view (its header actions, opening a test's results) is the tutor's. */
    override fun isStudentView(): Boolean = base.isTutor()

    /** Taking a test is the student's (the row's attempt button, the scoreboard). */
    override fun isOfflineMode(): Boolean = base.isStudent()

    /**
     * Holds paged and search results: the query, a has-more flag and the full accumulated list
     * rather than only the newest page.
     */
    private val testListLiveData = MutableLiveData<Resource<PaginationResponseData>>()
    val testListData: LiveData<Resource<PaginationResponseData>>
        get() = testListLiveData

    /**
     * Holds the first page together with the batch's student count, scoreboard summary and
     * canWinCard value.
     */
    private val batchTestsLiveData = MutableLiveData<Resource<BatchTestData>>()
    val batchTestsData: LiveData<Resource<BatchTestData>>
        get() = batchTestsLiveData

    private val testLinkLiveData = MutableLiveData<Resource<TestLinkFetched>>()
    val testLinkData: LiveData<Resource<TestLinkFetched>>
        get() = testLinkLiveData

    /**
     * Returns a copy of the non-search list, so callers cannot mutate paginationParams.dataSet.
     */
    val currentTests: List<TestListUiModel>
        get() {
            val dataSet: MutableList<TestListUiModel> = ArrayList()
            dataSet.addAll(paginationParams.dataSet)
            return dataSet
        }

    /**
     * Resetting offset to 0 restarts paging, and setting hasMore to false makes getNextTestSet on
     * the default list re-emit the cached list until this first page succeeds.
     */
    fun getBatchTestsData(batchCode: String) {
        batchTestsLiveData.value = Resource.loading()
        paginationParams.hasMore = false
        paginationParams.offset = 0
        fetchTests(
            batchCode,
            null,
            paginationParams.offset,
            PAGE_SIZE,
            onSuccess = { batchTestResponse: BatchTestModel, batchCode1: String ->
                onTestDataFetchSuccess(
                    batchTestResponse,
                    batchCode1
                )
            },
            onFailure = { error: Throwable?, batchCode1: String ->
                onTestDataFetchFailure(
                    error,
                    batchCode1
                )
            }
        )
    }

    /**
     * A non-null searchQuery selects the search params. The request works on a copy of the current
     * list, which replaces the params' dataSet only after a successful page.
     */
    fun getNextTestSet(
        batchCode: String,
        searchQuery: String?,
        pendingCalling: (() -> Boolean)?
    ) {
        val isSearchView = searchQuery != null
        val searchParams = if (isSearchView) searchPaginationParams else paginationParams
        val dataSet: MutableList<TestListUiModel> = ArrayList<TestListUiModel>()
        dataSet.addAll(searchParams.dataSet)
        // Once there are no more pages, the stored list is re-emitted with the flag false and no
        // request is made.
        if (!searchParams.hasMore) {
            testListLiveData.setValue(
                Resource.success(
                    PaginationResponseData(
                        searchQuery,
                        false,
                        dataSet
                    )
                )
            )
            return
        }
        testListLiveData.setValue(Resource.loading())
        fetchTests(
            batchCode,
            searchQuery,
            searchParams.offset,
            PAGE_SIZE,
            onSuccess = { batchTestResponse: BatchTestModel, batchCode1: String ->
                onNextTestSetFetchSuccess(
                    pendingCalling,
                    dataSet,
                    searchQuery,
                    searchParams,
                    batchTestResponse,
                    batchCode1
                )
            },
            onFailure = { error: Throwable?, batchCode1: String ->
                onNextTestSetFetchFailure(
                    pendingCalling,
                    error,
                    batchCode1
                )
            }
        )
    }

    private fun onNextTestSetFetchSuccess(
        pendingCalling: (() -> Boolean)?,
        dataSet: MutableList<TestListUiModel>,
        searchQuery: String?,
        searchParams: TestListPaginationParams,
        batchTestResponse: BatchTestModel,
        batchCode: String?
    ) {
        // A true predicate marks the response as stale, for example a superseded search, so it is
        // dropped without touching LiveData or params.
        if (pendingCalling?.invoke() == true) return
        val listItems = batchTestResponse.batchTests?.tests
        if (listItems != null) {
            // Passing the last shown item lets buildListItems skip a duplicate header when the new
            // page continues the same date type.
            val alteredListItem = buildListItems(dataSet.lastOrNull(), listItems)
            dataSet.addAll(alteredListItem)
            testListLiveData.value =
                Resource.success(
                    PaginationResponseData(
                        searchQuery,
                        true,
                        listOf(*dataSet.toTypedArray())
                    )
                )
        } else {
            // A missing tests list is treated as a failure, and the params are left unchanged, so
            // the next call requests the same offset.
            onNextTestSetFetchFailure(pendingCalling, null, batchCode)
            return
        }
        // The offset advances only after the page has been emitted. For example, offset 20 plus a
        // page of 20 gives 40.
        updatePaginationParams(searchParams, listItems)
        searchParams.dataSet.clear()
        searchParams.dataSet.addAll(dataSet)
    }

    private fun onTestDataFetchSuccess(
        batchTestResponse: BatchTestModel,
        batchCode: String
    ) {
        val batchTests = batchTestResponse.batchTests
        if (batchTests != null) {
            val listItems: List<TestListUiModel> = buildListItems(null, batchTests.tests)
            batchTestsLiveData.value =
                Resource.success(
                    BatchTestData(
                        listOf(*listItems.toTypedArray()),
                        batchTests.studentCount,
                        batchTests.scoreboardSummary,
                        batchTests.canWinCard
                    )
                )
            // The offset was reset to 0, so a first page of 20 tests leaves the offset at 20 and
            // hasMore true.
            updatePaginationParams(paginationParams, batchTests.tests)
            paginationParams.dataSet.clear()
            paginationParams.dataSet.addAll(listItems)
        } else {
            onTestDataFetchFailure(null, batchCode)
        }
    }

    private fun updatePaginationParams(
        objects: TestListPaginationParams,
        tests: List<TestBaseModel>
    ) {
        // With PAGE_SIZE 20, a page of 20 keeps hasMore true, while a page of 7, or an empty one,
        // ends paging.
        objects.hasMore = !tests.isEmpty() && tests.size >= PAGE_SIZE
        objects.offset = objects.offset + tests.size
    }

    /**
     * The batch code is put in a Bundle under the BATCH_TESTS_API tag, so onRetry can call
     * getBatchTestsData again; errors that are not a RetrofitException are passed as null.
     */
    private fun onTestDataFetchFailure(error: Throwable?, batchCode: String) {
        val params = Bundle()
        params.putString(PARAM_BATCH_CODE, batchCode)
        handleApiError(
            error as? RetrofitException,
            params,
            BATCH_TESTS_API
        )
        batchTestsLiveData.value = Resource.error(null)
    }

    private fun onNextTestSetFetchFailure(
        pendingCalling: (() -> Boolean)?,
        error: Throwable?,
        batchCode: String?
    ) {
        // Stale failures are ignored, just like stale successes.
        if (pendingCalling?.invoke() == true) return
        // No params or tag are passed here, so a retry routed to onRetry matches neither branch.
        handleApiError(
            error as? RetrofitException,
            null,
            null
        )
        testListLiveData.value = Resource.error(null)
    }

    /**
     * The tag picks the request to repeat. An unknown tag, or params without the expected entry,
     * does nothing.
     */
    override fun onRetry(params: Bundle?, tag: String?) {
        when (tag) {
            BATCH_TESTS_API -> params?.getString(
                PARAM_BATCH_CODE
            )?.let {
                getBatchTestsData(it)
            }

            TEST_LINK_API -> params?.getParcelable<TestBaseModel>(
                PARAM_BATCH_TEST
            )?.let {
                fetchTestLink(it)
            }
        }
    }

    /**
     * searchPending and the current searchJob together decide whether a returning search response
     * is stale.
     */
    private var searchPending = false
    private var searchJob: Job? = null
    /**
     * Any search request still in flight now sees its predicate return true and is discarded.
     */
    fun resetSearchState() {
        searchPending = true
        searchPaginationParams.updateParams(hasMore = true)
    }

    /**
     * Each keystroke cancels the previous debounce job and clears searchPending. After 500 ms, a
     * non-blank query forces hasMore to true so a request is made, while a blank query does
     * nothing.
     */
    fun onTestSearchQueryChanged(batchCode: String, searchQuery: String) {
        searchJob?.cancel()
        searchPending = false
        searchJob = viewModelScope.launch(Dispatchers.Main) {
            // Debounce typing before querying
            delay(500)
            if (isActive && !searchQuery.isBlank()) {
                searchPaginationParams.updateParams(hasMore = true)
                // This coroutine's Job is captured so the predicate can check later whether a
                // newer search has replaced it.
                val thisJob = coroutineContext[Job]
                getNextTestSet(batchCode, searchQuery) {
                    searchPending || searchJob !== thisJob
                }
            }
        }
    }

    /**
     * Inserts a header wherever the date type changes. For example, a last item of type A with new
     * types A, A, B gives content, content, header B, content. With a null last item, a header for
     * A comes first. lastItem must be a TestListContentModel; lists built here always end with
     * one.
     */
    fun buildListItems(
        lastItem: TestListUiModel?,
        newDataSet: List<TestBaseModel>
    ): List<TestListUiModel> {
        if (newDataSet.isEmpty()) return emptyList()
        val alteredListItems: MutableList<TestListUiModel> = ArrayList()
        val header = newDataSet.first()
        if (lastItem == null || (lastItem as TestListContentModel).data.testDateType != header.testDateType)
            alteredListItems.add(TestListHeaderModel(header.testDateType))
        var lastType: Int = header.testDateType
        for (listItem in newDataSet) {
            if (lastType == listItem.testDateType) {
                alteredListItems.add(TestListContentModel(listItem))
            } else {
                alteredListItems.add(TestListHeaderModel(listItem.testDateType))
                alteredListItems.add(TestListContentModel(listItem))
                lastType = listItem.testDateType
            }
        }
        return alteredListItems
    }

    /**
     * Wraps getBatchTests, and the callbacks run on the ui scheduler with the batch code passed
     * back to them.
     */
    private fun fetchTests(
        batchCode: String,
        searchQuery: String?,
        offset: Int,
        pageSize: Int,
        onSuccess: (batchTestResponse: BatchTestModel, batchCode: String) -> Unit,
        onFailure: (error: Throwable?, batchCode: String) -> Unit
    ) {
        // Is null when isStudentView() is true, which here means base.isTutor(); otherwise
        // dataManager.maxRetries is passed.
        val isEmulationEnabled =
            if (isStudentView()) null else dataManager.maxRetries
        dataManager.getBatchTests(
            dataManager.userName, batchCode, isEmulationEnabled,
            searchQuery, pageSize, offset
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    onSuccess(
                        it,
                        batchCode
                    )
                },
                {
                    onFailure(
                        it,
                        batchCode
                    )
                }
            )
            .let { compositeDisposable.add(it) }
    }

    /**
     * The search params start with hasMore true, so the first search request always fetches.
     */
    private val paginationParams by lazy { TestListPaginationParams() }
    private val searchPaginationParams by lazy { TestListPaginationParams(hasMore = true) }
    /**
     * Compares the type with dataManager.cachedCount2.
     */
    fun isDefaultTestType(type: Int): Boolean {
        return type == dataManager.cachedCount2
    }

    /**
     * On success the link is paired with its test. On failure the test is stored as a Parcelable
     * under TEST_LINK_API, so onRetry can call this method again with the same test.
     */
    fun fetchTestLink(test: TestBaseModel) {
        testLinkLiveData.value = Resource.loading()
        dataManager.getStudentTestAppear(
            dataManager.getUserName(),
            test.batchTestId
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    testLinkLiveData.value =
                        Resource.success(TestLinkFetched(it.testLink, test))
                },
                {
                    val bundle = Bundle()
                    bundle.putParcelable(PARAM_BATCH_TEST, test)
                    handleApiError(
                        it as? RetrofitException,
                        bundle,
                        TEST_LINK_API
                    )
                    testLinkLiveData.value = Resource.error(null)
                })
            .let { compositeDisposable.add(it) }
    }

    companion object {
        /**
         * PAGE_SIZE sets both the request size and the threshold for deciding whether more pages
         * exist.
         */
        private const val PAGE_SIZE = 20
        private const val PARAM_BATCH_CODE = "param_batch_code"
        private const val BATCH_TESTS_API = "Batch_Tests_API"
        private const val TEST_LINK_API = "TEST_LINK_API"
        private const val PARAM_BATCH_TEST = "PARAM_BATCH_TEST"
    }
}

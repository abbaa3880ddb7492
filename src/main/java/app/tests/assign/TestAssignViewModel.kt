/*
 * Sends test-assignment, practice-test, subject-list and batch-settings requests through the data
 * manager and publishes each result as a Resource in its own LiveData, set to loading first and
 * then to success or error. Each request subscribes on the io scheduler and delivers on the ui
 * scheduler. The JSON bodies for assignment and practice tests come from the two private builders
 * at the end. A failed assignment or subject fetch saves its arguments in a Bundle for
 * handleRetrofitError, and onRetry reads that bundle back by its tag to call the same method
 * again.
 */
package app.tests.assign

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import app.constants.AppConstants.TestMode
import app.constants.AppConstants.TestProvider
import app.constants.AppConstants.TriState
import app.constants.DateUtils3
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.batch.settings.BatchSettingsModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.tests.TestSections
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.common.appSharability.data.ElmeRaData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject
import app.payment.di.isYes

/**
 * BaseContract calls are forwarded to the injected base activity object, and every subscription
 * goes into one shared CompositeDisposable.
 */
class TestAssignViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2
) : ViewModel(), BaseContract by base {

    init {
        base.attach(this)
    }

    override fun onCleared() {
        // Clearing drops pending subscriptions, so no callback writes to LiveData after the view
        // model is gone; clear, unlike dispose, leaves the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }

    /** A DIY organization builds its batch tests itself and sends the sections and total marks. */
    fun isDiyBatch(): Boolean = getOrganizationDetails()?.isDiyBatch.isYes()

    /**
     * On success this holds a clone of the submitted test carrying the new batch test id, paired
     * with the share data from the response.
     */
    private val _assignTestLiveData = MutableLiveData<Resource<Pair<TestBaseModel, ElmeRaData?>>>()
    val assignTestLiveData: LiveData<Resource<Pair<TestBaseModel, ElmeRaData?>>> = _assignTestLiveData

    private val _practiceTestUrlLiveData = MutableLiveData<Resource<String?>>()
    val practiceTestUrlLiveData: LiveData<Resource<String?>> = _practiceTestUrlLiveData

    private val _subjectsLiveData = MutableLiveData<Resource<ArrayList<NameId>>>()
    val subjectsLiveData: LiveData<Resource<ArrayList<NameId>>> = _subjectsLiveData

    private val _batchSettingsLiveData = MutableLiveData<Resource<BatchSettingsModel.BatchSettings?>>()
    val batchSettingsLiveData: LiveData<Resource<BatchSettingsModel.BatchSettings?>> = _batchSettingsLiveData

    /**
     * Both values are read once, when the view model is constructed.
     */
    val instituteId: Int = dataManager.getCurrentTabId()
    val authToken = dataManager.getDeviceId6()

    companion object

    fun assignTest(
        test: TestBaseModel?,
        sections: ArrayList<TestSections>?,
        totalMarks: Int
    ) {
        _assignTestLiveData.value = Resource.loading()

        // The DIY endpoint is used only when the organization is DIY and the test is not a
        // practice test. For example, a practice test in a DIY organization goes to
        // createBatchTests with null sections and -1 marks, so the body has no sections or
        // totalMarks and sends isSectionEnabled as NO.
        val isDiyBatch = isDiyBatch() && test?.testType != TestMode.Practice.value
        val observable = if (isDiyBatch) {
            dataManager.createBatchTest(dataManager.getUserName(), buildAssignTestParams(test, sections, totalMarks))
        } else {
            dataManager.createBatchTests(dataManager.getUserName(), buildAssignTestParams(test, null, -1))
        }

        compositeDisposable.add(
            observable
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    val model = test?.clone() as TestBaseModel
                    // The new id is written to the clone, not to the caller's test; when the
                    // response has no createTest, the clone keeps the old batch test id.
                    response.createTest?.let { model.batchTestId = it.batchTestId }
                    _assignTestLiveData.value = Resource.success(Pair(model, response.createTest?.appShareabilityData))
                }) {
                    // An error that is not a RetrofitException skips handleRetrofitError and is
                    // published as an Error with a null message.
                    val error = it as? RetrofitException
                    val bundle = Bundle().apply {
                        // The test, its sections and total marks are saved so onRetryApi can
                        // rebuild the request from this bundle.
                        putParcelable("param_test", test)
                        putParcelableArrayList("param_sections", sections)
                        putInt("param_total_marks", totalMarks)
                    }
                    // The tag must match the one onRetry checks, or the retry finds no branch.
                    error?.let { handleRetrofitError(it, bundle, "Assign_Test_API") }
                    _assignTestLiveData.value = Resource.error(Error(error?.getErrorMessage()))
                }
        )
    }


    /**
     * On success the published value is the response's web view URL, which may be null.
     */
    fun createPracticeTest(
        attachments: ArrayList<Attachment>?,
        test: TestBaseModel?,
        correctMarks: Double?,
        incorrectMarks: Double?,
        maxMark: Double?,
        questionCount: Int
    ) {
        _practiceTestUrlLiveData.value = Resource.loading()
        val params = buildPracticeTestParams(attachments, test, correctMarks, incorrectMarks, maxMark, questionCount)
        compositeDisposable.add(
            dataManager.createPracticeTest(dataManager.getUserName(), params)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    _practiceTestUrlLiveData.value = Resource.success(it.data?.webViewUrl)
                }, {
                    val error = it as? RetrofitException
                    val bundle = Bundle()
                    // The bundle is empty and onRetry has no branch for this tag, so a retry of
                    // this call does nothing.
                    error?.let { handleRetrofitError(it, bundle, "UPDATE_PRACTICE_TEST_API") }
                    _practiceTestUrlLiveData.value = Resource.error(Error(error?.getErrorMessage()))
                })
        )
    }

    fun fetchSubjects(batchId: Int, examId: Int) {
        _subjectsLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getBatchSubjects(dataManager.getUserName(), examId, batchId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    _subjectsLiveData.value = Resource.success(it.data.list)
                }) {
                    val error = it as? RetrofitException
                    val bundle = Bundle()
                    // Only the batch id is saved, so a retry calls fetchSubjects with -1 as the
                    // exam id.
                    bundle.putInt("PARAM_BATCH_ID", batchId)
                    error?.let { handleRetrofitError(it, bundle, "FETCH_SUBJECTS_API") }
                    _subjectsLiveData.value = Resource.error(Error(error?.getErrorMessage()))
                }
        )
    }


    fun fetchBatchSettings(batchId: String?) {
        _batchSettingsLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getBatchSettings(dataManager.getUserName(), batchId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    _batchSettingsLiveData.value = Resource.success(it.batchSettings)
                }) {
                    val error = it as? RetrofitException
                    // With a null bundle, onRetry returns at once, so a failed settings fetch is
                    // not repeated.
                    error?.let { handleRetrofitError(it, null, "") }
                    _batchSettingsLiveData.value = Resource.error(Error(error?.getErrorMessage()))
                }
        )
    }


    // Repeats a failed request with the arguments saved in its bundle.
    override fun onRetry(bundle: Bundle?, apiTag: String?) {
        // A null bundle means nothing was saved to rebuild the call from.
        bundle ?: return
        when (apiTag) {
            "Assign_Test_API" -> {
                val test = bundle.getParcelable<TestBaseModel>("param_test")
                // A retry re-sends the sections and total marks of the first call.
                test?.let { assignTest(it, bundle.getParcelableArrayList("param_sections"), bundle.getInt("param_total_marks", -1)) }
            }
            "FETCH_SUBJECTS_API" -> {
                // A missing batch id comes back as -1.
                val batchId = bundle.getInt("PARAM_BATCH_ID", -1)
                fetchSubjects(batchId, -1)
            }
        }
    }

    /**
     * Reparses the value from the app's default date-time pattern into yyyy-MM-dd HH:mm:ss through
     * DateUtils3.convertFormatToGmt; the result may be null.
     */
    private fun formatDateTime(dateTime: String): String? {
        return DateUtils3.convertFormatToGmt(
            dateTime,
            DateUtils3.getDefaultDateTimePattern(),
            "yyyy-MM-dd HH:mm:ss"
        )
    }

    /**
     * Ids are sent as strings, so [3, 7] becomes ["3","7"]; a null list gives an empty array,
     * which means the key is always sent.
     */
    private fun toIdArray(list: List<Int>?): JsonArray {
        val array = JsonArray()
        list?.forEach { array.add(it.toString()) }
        return array
    }

    /**
     * Unlike toIdArray, a null list returns null, and the caller then leaves the key out.
     */
    private fun toIdArraySafe(list: List<Int>?): JsonArray? {
        return try {
            if (list != null) {
                val array = JsonArray()
                list.forEach { array.add(it.toString()) }
                array
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun buildPracticeTestParams(
        attachments: List<Attachment>?,
        test: TestBaseModel?,
        correctMarks: Double?,
        incorrectMarks: Double?,
        maxMark: Double?,
        questionCount: Int?
    ) = JsonObject().apply {
        // Gson stores a null value as JSON null, so these keys are sent even when test or a mark
        // is null.
        addProperty("batchId", test?.batchId)
        addProperty("isAllSelected", test?.isAllSelected)
        addProperty("totalQuestions", questionCount)
        addProperty("correctMarks", correctMarks)
        addProperty("incorrectMarks", incorrectMarks)
        addProperty("maxMarks", maxMark)

        // The DIY flag depends only on the organization here, not on the test type.
        if (isDiyBatch()) {
            addProperty("isDiyBatch", TriState.YES.value)
        }

        // Each id array is added only when its list is non-null.
        toIdArraySafe(test?.selectedIds)?.let {
            add("selectedIdArray", it)
        }
        toIdArraySafe(test?.unselectedIds)?.let {
            add("unselectedIdArray", it)
        }

        // The attachments key is always sent; it holds an empty array when attachments is null.
        val attachmentArray = JsonArray()
        attachments?.forEach {
            val obj = JsonObject().apply {
                addProperty("attachment", it.url)
                addProperty("fileName", it.fileName)
                addProperty("type", it.format)
            }
            attachmentArray.add(obj)
        }
        add("attachments", attachmentArray)
    }

    private fun buildAssignTestParams(
        test: TestBaseModel?,
        sections: ArrayList<TestSections>?,
        totalMarks: Int
    ): JsonObject {
        return JsonObject().apply {
            // Any type other than Online, including a null test, is sent as the offline value.
            val testType = if (test?.testType == TestMode.Online.value) {
                TestMode.Online.toString().lowercase(Locale.getDefault())
            } else {
                TestMode.Offline.toString().lowercase(Locale.getDefault())
            }
            addProperty("testType", testType)

            // DIY batches with a CMS test send the CMS id instead of the batch test id.
            val isHandled = when {
                // A DIY organization with a non-empty CMS id sends cmsTestId and the DIY flag, and
                // sets isHandled so testId is left out.
                isDiyBatch() && !test?.cmsTestId.isNullOrEmpty() -> {
                    addProperty("cmsTestId", test?.cmsTestId)
                    addProperty("isDiyBatch", TriState.YES.value)
                    true
                }
                else -> false
            }

            if (!isHandled) {
                if (test?.testType == TestMode.Online.value) {
                    // testId is sent only for online tests that did not take the CMS branch above.
                    addProperty("testId", test.batchTestId)
                }
            }

            addProperty("batchCode", test?.batchCode)

            // The offline branch is checked first, so an offline test sends only its name even
            // when its provider is a CMS one. Online tests from the two CMS providers send start
            // time, attempts and result time; other online tests send none of these.
            when {
                test?.testType == TestMode.Offline.value -> addProperty("testName", test.testName)
                (test?.onlineTestType in listOf(TestProvider.CLP_CMS.value, TestProvider.TB_CMS.value)) -> {
                    val startTestTime = test?.startTime?.let { formatDateTime(it) }
                    addProperty("startTestTime", startTestTime)
                    addProperty("numberOfAttempts", test?.numberOfAttempts)
                    val resultTime = test?.resultTime?.let { formatDateTime(it) }
                    addProperty("resultVisibilityTime", resultTime)
                }
            }

            addProperty("isResultVisible", test?.resultCheck)
            addProperty("isAllSelected", test?.isAllSelected)

            // A failure here is printed and skipped, so the rest of the body is still built.
            runCatching {
                add("selectedIdArray", toIdArray(test?.selectedIds))
            }.onFailure { it.printStackTrace() }

            runCatching {
                add("unselectedIdArray", toIdArray(test?.unselectedIds))
            }.onFailure { it.printStackTrace() }

            // Online tests are timed by their end time, all others by their start time.
            val formattedTime = if (test?.testType == TestMode.Online.value) {
                formatDateTime(test.endTime)
            } else {
                test?.startTime?.let { formatDateTime(it) }
            }
            addProperty("testTime", formattedTime)

            // The boolean is sent as 1 or 0, and a null value counts as 0.
            addProperty("sendSMS", if (test?.sendSMS == true) 1 else 0)
            addProperty("isResultViaSms", test?.resultSMS)

            // Each section becomes an object with marks and name; a null or empty list sends no
            // sections key.
            if (sections?.isNotEmpty() == true) {
                val sectionsArray = JsonArray()
                for (section in sections) {
                    JsonObject().apply {
                        addProperty("marks", section.maxMarks)
                        addProperty("name", section.sectionName)
                        sectionsArray.add(this)
                    }
                }
                add("sections", sectionsArray)
            }

            // YES needs only a non-null list and an offline test. For example, an offline test
            // with an empty list sends no sections key but still sends isSectionEnabled as YES.
            val isSectionEnabled = if (sections != null && test?.testType == TestMode.Offline.value) TriState.YES else TriState.NO
            addProperty("isSectionEnabled", isSectionEnabled.value)

            // -1 means total marks were not given, as on the non-DIY path, and the key is then
            // left out.
            if (totalMarks != -1) {
                addProperty("totalMarks", totalMarks)
            }
        }
    }

}

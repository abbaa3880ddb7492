/*
 * Builds one TestBaseModel through a chain of fragments, each replacing the last in
 * R.id.create_test_container and reporting back through its listener. The activity's fields hold
 * what the flow shares: the test being built, the picked date and time, the loaded chapters and
 * topics, and the practice marks. Each fragment gets these again when it is shown, so going back
 * keeps earlier choices. onTestSaved must come first, because every timing setter writes into test
 * and does nothing while it is null. Every path ends in TestAssignViewModel, whose two LiveData
 * streams set the result and close the activity.
 */
package co.valmera.app.ui.tutor.createtest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import apiprovider.AssignTestFragment
import app.attachment.PracticeTestQuestionPaperFragment
import app.attachment.upload.CustomUploadDialog
import app.chapters.ChapterSelectionFragment
import app.constants.AppConstants
import app.constants.DateUtils3
import app.di.TestTimingsFragment
import app.mvp.Status
import app.test.topics.TestTopicsFragment
import app.tests.assign.TestAssignViewModel
import app.tutor.testsection.ClassTestSectionFragment
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.tests.TestSections
import co.valmera.app.data.model.tests.Topic
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.Selectable
import java.util.Calendar

/**
 * Creates a test of the batch in param_batch_details: the test form, then its timings, and the
 * view model that assigns the test once the timings are submitted. The created test (and its
 * sharing data) goes back as the result. A practice test takes its question paper instead of
 * timings: the paper's files are uploaded, then the view model creates the practice test. An online
 * test is picked from the test bank before its timings: a chapter, then a test of its topics. A DIY
 * organisation's class test goes on from its timings to its sections and total marks, with which it
 * is assigned.
 */
class CreateTestActivity : BaseActivity(), AssignTestFragment.Listener, TestTimingsFragment.TestTimingsListener,
    PracticeTestQuestionPaperFragment.PaperListener, ChapterSelectionFragment.ChapterSelectionListener,
    TestTopicsFragment.TestTopicsListener, ClassTestSectionFragment.TestSectionsListener {

    /**
     * Lazy, so the view model is made only at its first use, which in onCreate comes after
     * injectCreateTest has run.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[TestAssignViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreateTest(this)
        setContentView(R.layout.activity_create_test)
        // Outcome of assignTest: on success the pair's first part goes back as param_test and its
        // second as PARAM_SHAREABILITY_DATA, each null when data is null. Every status other than
        // LOADING and SUCCESS is handled as a failure.
        viewModel.assignTestLiveData.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    setResult(Activity.RESULT_OK, Intent().putExtra("param_test", resource.data?.first)
                        .putExtra("PARAM_SHAREABILITY_DATA", resource.data?.second))
                    finish()
                }
                else -> {
                    dismissProgressDialog()
                    onError(resource.error?.message)
                }
            }
        }
        // Outcome of createPracticeTest: on success the result carries the activity's own test
        // field, not anything from the resource.
        viewModel.practiceTestUrlLiveData.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    setResult(Activity.RESULT_OK, Intent().putExtra("param_test", test))
                    finish()
                }
                else -> {
                    dismissProgressDialog()
                    onError(resource.error?.message)
                }
            }
        }
        // Only on a first start; after recreation the fragment manager has already put back
        // whatever step was in the container.
        if (supportFragmentManager.findFragmentById(R.id.create_test_container) == null) {
            // With no batch the test gets batchId 0 and no code, and the form gets an empty batch
            // list. The form has no back-stack entry, so Back on it leaves the activity.
            val batch = intent.getParcelableExtra<BatchList>("param_batch_details")
            val test = TestBaseModel().apply {
                batchId = batch?.batchId ?: 0
                batchCode = batch?.batchCode
            }
            supportFragmentManager.beginTransaction().replace(R.id.create_test_container,
                AssignTestFragment.newInstance(test, arrayListOf<BatchBaseModel>().apply { batch?.let { add(it) } }, batch, false, -1)).commit()
        }
    }

    override fun onTestTypeChanged(testItemType: Int) {}

    override fun onBatchesChanged(batches: ArrayList<BatchBaseModel>) {}

    override fun onBatchSelected(batch: BatchBaseModel) {}

    /**
     * The test being built, replaced by onTestSaved, onTestDetailsUpdated and onTestSelected and
     * edited in place by the timing setters.
     */
    private var test: TestBaseModel? = null
    /**
     * The picked day and clock time are kept apart: they are fed back into every new timings
     * fragment and merged into one moment only in submit.
     */
    private var date: Calendar? = null
    private var time: Calendar? = null

    /**
     * The form is saved: its timings (a practice test's question paper, an online test's chapter)
     * come next, on their own step.
     */
    override fun onTestSaved(test: TestBaseModel) {
        this.test = test
        // The practice paper step is put on the back stack, so Back returns to the form.
        if (test.testType == AppConstants.TestMode.Practice.value) {
            supportFragmentManager.beginTransaction().replace(R.id.create_test_container,
                PracticeTestQuestionPaperFragment.create(intent.getParcelableExtra<BatchList>("param_batch_details")))
                .addToBackStack(null).commit()
            return
        }
        if (test.testType == AppConstants.TestMode.Online.value) {
            supportFragmentManager.beginTransaction().replace(R.id.create_test_container,
                ChapterSelectionFragment.newInstance(test, chapters, selectedChapter)).addToBackStack(ChapterSelectionFragment.TAG).commit()
            return
        }
        showTimings(test)
    }

    /**
     * Every call builds a new timings fragment from the stored date and time, so a choice made
     * before Back is shown again.
     */
    private fun showTimings(test: TestBaseModel) {
        supportFragmentManager.beginTransaction().replace(R.id.create_test_container,
            TestTimingsFragment.newInstance(intent.getParcelableExtra<BatchList>("param_batch_details"), test,
                date, time, null, null, null, false)).addToBackStack(TestTimingsFragment.TAG).commit()
    }

    /**
     * Cache of the test-bank steps, filled through the fragments' callbacks and passed back into
     * them when they are created again; all start null.
     */
    private var chapters: ArrayList<NameId>? = null
    private var selectedChapter: Selectable? = null
    private var tutorTopics: ArrayList<Topic>? = null
    private var allTopics: ArrayList<Topic>? = null
    private var selectedTopic: Selectable? = null
    private var selectedTab: String? = null

    override fun onChaptersLoaded(list: ArrayList<NameId>) {
        chapters = list
    }

    /** Another chapter's topics are fetched anew. */
    override fun onChapterSelected(chapter: Selectable) {
        // Compared by item id: chapter 7 after chapter 4 drops the cached topics, tab and topic
        // pick, while chapter 4 again keeps them.
        if (chapter.getItemId() != selectedChapter?.getItemId()) {
            tutorTopics = null
            allTopics = null
            selectedTopic = null
            selectedTab = null
        }
        selectedChapter = chapter
    }

    /** The test with its chapter goes on to the chapter's topics, to pick the test itself. */
    override fun onTestDetailsUpdated(testBaseModel: TestBaseModel) {
        test = testBaseModel
        supportFragmentManager.beginTransaction().replace(R.id.create_test_container,
            TestTopicsFragment.newInstance(testBaseModel, tutorTopics, allTopics, selectedTopic, selectedTab))
            .addToBackStack(TestTopicsFragment.TAG).commit()
    }

    override fun onTopicSelected(topic: Selectable) {
        selectedTopic = topic
    }

    override fun onTabSelected(selectionTab: String) {
        selectedTab = selectionTab
    }

    /** The picked test (its id, name and provider) goes on to its timings. */
    override fun onTestSelected(test: TestBaseModel) {
        this.test = test
        showTimings(test)
    }

    override fun onTutorTopicsLoaded(topics: ArrayList<Topic>) {
        tutorTopics = topics
    }

    override fun onAllTopicsLoaded(topics: ArrayList<Topic>) {
        allTopics = topics
    }

    override fun setDate(date: Calendar) {
        this.date = date
    }

    override fun setTime(time: Calendar) {
        this.time = time
    }

    /**
     * Each timing setter writes into test only when one exists, so calls before onTestSaved are
     * dropped; times are stored as text in DateUtils3's default pattern.
     */
    override fun setStartTime(calendar: Calendar) {
        test?.startTime = DateUtils3.formatDate(calendar.time, DateUtils3.getDefaultDateTimePattern())
    }

    override fun setEndTime(calendar: Calendar) {
        test?.endTime = DateUtils3.formatDate(calendar.time, DateUtils3.getDefaultDateTimePattern())
    }

    override fun setSmsEnabled(isChecked: Boolean) {
        test?.sendSMS = isChecked
    }

    override fun setAttempts(attempts: Long) {
        test?.numberOfAttempts = attempts
    }

    override fun setResultCheck(value: Int) {
        test?.resultCheck = value
    }

    override fun setResultDate(value: Calendar) {
        test?.resultTime = DateUtils3.formatDate(value.time, DateUtils3.getDefaultDateTimePattern())
    }

    override fun setResultSmsEnabled(value: Boolean) {
        // Stored as the TriState YES or NO value.
        test?.resultSMS = if (value) AppConstants.TriState.YES.value else AppConstants.TriState.NO.value
    }

    /**
     * The chosen date and time become the test's time (an online test's end time), then it is
     * assigned (a DIY organisation's class test takes its sections first).
     */
    override fun submit() {
        val test = test ?: return
        val date = date
        val time = time
        // Only when both a day and a clock time were picked; otherwise the start and end times
        // keep what the setters wrote.
        if (date != null && time != null) {
            // The clone leaves the stored date untouched. Hour and minute come from time, and
            // everything else comes from date: a day at 00:00 with a time of 14:30 gives that day
            // at 14:30.
            val at = (date.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, time.get(Calendar.MINUTE))
            }
            // An online test's moment is its end time; every other type's is its start time.
            if (test.testType == AppConstants.TestMode.Online.value) setEndTime(at) else setStartTime(at)
        }
        // For a DIY batch, an offline test waits for onMarksSubmitted from the sections step
        // before it is assigned.
        if (test.testType == AppConstants.TestMode.Offline.value && viewModel.isDiyBatch()) {
            supportFragmentManager.beginTransaction().replace(R.id.create_test_container, ClassTestSectionFragment.newInstance())
                .addToBackStack(ClassTestSectionFragment.getClassTag()).commit()
            return
        }
        viewModel.assignTest(test, null, -1)
    }

    /** A DIY class test is assigned with its sections (none when they are off) and total marks. */
    override fun onMarksSubmitted(sectionsList: ArrayList<TestSections>?, maxMarks: String, isMarksSectionsValid: Boolean) {
        // Marks arrive as text: "50" gives 50, while an empty or non-numeric string gives -1, the
        // value submit sends for no marks.
        viewModel.assignTest(test, sectionsList, maxMarks.toIntOrNull() ?: -1)
    }

    /**
     * Practice scoring, reported by the paper step as it changes and read only in onReadyToSave;
     * the count starts at 0 and the marks at null.
     */
    private var totalQuestions = 0
    private var correctMarks: Double? = null
    private var incorrectMarks: Double? = null
    private var maxMarks: Double? = null

    override fun onTotalQuestionsChanged(total: Int) {
        totalQuestions = total
    }

    override fun onCorrectMarksChanged(correct: Double) {
        correctMarks = correct
    }

    override fun onIncorrectMarksChanged(incorrect: Double) {
        incorrectMarks = incorrect
    }

    override fun onTotalMarksChanged(marks: Double) {
        maxMarks = marks
    }

    /** The paper's own lists are read when it is saved. */
    override fun onAttachmentsChanged(attachments: ArrayList<Attachment>?) {}

    /** The paper's files are uploaded with the upload dialog, then the practice test is created with them. */
    override fun onReadyToSave() {
        // The cast needs the paper step to be the fragment in the container; any other fragment
        // there throws.
        val paper = supportFragmentManager.findFragmentById(R.id.create_test_container) as PracticeTestQuestionPaperFragment
        // Documents come before images; attachments with no local path are not uploaded.
        val files = paper.documentAttachments.orEmpty() + paper.imageAttachments.orEmpty()
        CustomUploadDialog(this, ArrayList(files.mapNotNull { it.localPath }), dataManager, object : CustomUploadDialog.UploadListener {
            override fun onComplete(attachments: ArrayList<Attachment>) {
                attachments.forEach { paper.refreshAttachment(it) }
                // If any returned attachment has isUploaded equal to 2, the message is shown and
                // nothing is created. Otherwise the uploaded list goes to createPracticeTest with
                // the stored marks and count.
                if (attachments.any { it.isUploaded == 2 }) showMessage(R.string.unable_to_upload)
                else viewModel.createPracticeTest(attachments, test, correctMarks, incorrectMarks, maxMarks, totalQuestions)
            }

            // Cancelling leaves the tutor on the paper step with nothing created.
            override fun onCancel() {}
        }).show()
    }
}

/*
 * Edits a free test's start time, end time and attempt count, then saves it as a new test or as an
 * edit. Intent extras seed FreeTestEditViewModel only when the screen is first created, so a
 * recreated screen keeps the view model's values. The bottom sheets report back through the
 * callback methods, which write to the view model and redraw the labels through showTimes and
 * showAttempts. A value of -1 stands for an unset time or unlimited attempts. Both save results go
 * through observeSave, whose success path shows the saved-test sheet.
 */
package co.valmera.app.ui.common.freeresources.freetest.addtests

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.constants.DateUtils3
import app.dialog.FreeTestBottomSheet
import app.dialog.FreeTestBottomSheet2
import app.dialog.FreeTestCallback
import app.dialog.TestSaveBottomSheet
import app.freetest.FreeTestEditViewModel
import app.mvp.Status
import app.ui.binding.FreeTestTimelineBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.Resource

/**
 * A free test's timeline (param_test_folder_list_item): when students may take it
 * (FreeTestBottomSheet2) and how many attempts they get (FreeTestBottomSheet), kept by
 * FreeTestEditViewModel: a new one saved into the free tests' folder PARAM_TEST_PARENT_FOLDER_ID,
 * or, with param_test_edit_type, the test edited. TestSaveBottomSheet shows the saved test; once it
 * is closed the screen ends with RESULT_OK.
 */
class ImportTestTimelineActivity : BaseActivity(), FreeTestCallback, TestSaveBottomSheet.Callback {

    private lateinit var binding: FreeTestTimelineBinding
    private lateinit var viewModel: FreeTestEditViewModel
    private lateinit var item: TestFolderListItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectImportTestTimeline(this)
        binding = FreeTestTimelineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, vmFactory).get(FreeTestEditViewModel::class.java)
        // The item extra is required here; the !! throws if it is absent.
        item = intent.getParcelableExtra("param_test_folder_list_item")!!
        // Seeding only on a fresh start keeps a recreated screen from overwriting times or
        // attempts the user already changed.
        if (savedInstanceState == null) {
            viewModel.editMode = intent.getBooleanExtra("param_test_edit_type", false)
            viewModel.setParentFolderId(intent.getStringExtra("PARAM_TEST_PARENT_FOLDER_ID"))
            // An edited test starts from its own times and attempts.
            item.epochStartTime?.let { viewModel.setStartTime(it) }
            item.epochEndTime?.let { viewModel.setEndTime(it) }
            // A stored -1 becomes the "unlimited" text, and any other count its digits, for
            // example 3 becomes "3".
            item.noOfAttempts?.let { viewModel.attemptsText = if (it == -1) getString(R.string.unlimited) else it.toString() }
        }
        binding.toolbar.title = item.name
        binding.toolbar.setNavigationOnClickListener { finish() }
        showTimes()
        showAttempts()
        binding.tvChange1.setOnClickListener {
            // The sheet gets each time twice: as formatted text, which is null when unset, and as
            // raw millis, with -1 for unset.
            FreeTestBottomSheet2(timeText(viewModel.startTime), timeText(viewModel.endTime), viewModel.startTime ?: -1, viewModel.endTime ?: -1)
                .show(supportFragmentManager, FreeTestBottomSheet2::class.simpleName)
        }
        binding.tvChange2.setOnClickListener {
            FreeTestBottomSheet(viewModel.attemptsText).show(supportFragmentManager, FreeTestBottomSheet::class.simpleName)
        }
        binding.btnSaveTestDetails.setOnClickListener {
            // editMode, read from the intent on first creation, picks which request the view model
            // sends.
            if (viewModel.editMode) viewModel.editTest(item) else viewModel.saveTest(item)
        }
        // Save and edit results share one handler, so both show the same progress dialog and the
        // same success sheet.
        observeSave(viewModel.getSaveResultLiveData())
        observeSave(viewModel.getEditResultLiveData())
    }

    private fun observeSave(result: LiveData<Resource<BaseResponseModel>>) {
        result.observe(this) {
            when (it.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // editMode is passed to the sheet, so it is built for the kind of save just
                    // made.
                    TestSaveBottomSheet(viewModel.editMode).show(supportFragmentManager, TestSaveBottomSheet::class.simpleName)
                }
                else -> dismissProgressDialog()
            }
        }
    }

    /** A time the sheet shows as set; null (unset) for -1. */
    private fun timeText(time: Long?): String? = time?.takeIf { it != -1L }?.let { DateUtils3.formatDateTime(it) }

    private fun showTimes() {
        // An unset start reads "anytime". An unset end (-1 or null) gives null text and also hides
        // the "to" label between the two times.
        binding.tvTestTime1.text = timeText(viewModel.startTime) ?: getString(R.string.anytime)
        binding.tvTestTime2.text = timeText(viewModel.endTime)
        binding.tvTestTo.visibility = if (timeText(viewModel.endTime) == null) View.GONE else View.VISIBLE
    }

    private fun showAttempts() {
        // An empty attempts text is shown as "unlimited".
        binding.tvTestAns2.text = viewModel.attemptsText.ifEmpty { getString(R.string.unlimited) }
    }

    override fun onAttemptsConfirmed(attempts: String) {
        viewModel.attemptsText = attempts
        showAttempts()
    }

    /**
     * The attempts argument is ignored; only testTime is stored, as the start time.
     */
    override fun onTimerStarted(attempts: String, testTime: Long) {
        viewModel.setStartTime(testTime)
        showTimes()
    }

    /**
     * The value passed as diff is stored directly as the end time.
     */
    override fun onTimerEnded(attempts: String, diff: Long) {
        viewModel.setEndTime(diff)
        showTimes()
    }

    override fun onDismissed() {
        // The result is set before finish() so that it is delivered to the caller.
        setResult(Activity.RESULT_OK)
        finish()
    }
}

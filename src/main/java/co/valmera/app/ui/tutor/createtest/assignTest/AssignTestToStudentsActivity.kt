/*
 * Lets a presenter load the batch's students and shows them in a HomeworkStudentAdapter with the
 * incoming choice already ticked. The ticks are then turned back into an all-or-list result. The
 * presenter is attached before loading and detached in onDestroy, and it answers through
 * showStudentCount and showStudents. Between those calls and done, the adapter's ticked set is the
 * only record of the choice.
 */
package co.valmera.app.ui.tutor.createtest.assignTest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.AppConstants
import app.injection.assigntest.StudentListPresenter
import app.injection.assigntest.StudentListView
import app.payment.di.isYes
import app.payment.di.visibilityOf
import app.ui.binding.AssignTestBinding
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.homework.AssignmentStudentDetail
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkStudentAdapter
import javax.inject.Inject

/**
 * Ticks the students of the batch in PARAM_BATCH_CODE whom a test is for (the choice so far in
 * PARAM_IS_ALL_SELECTED, PARAM_SELECTED_IDS, PARAM_UNSELECTED_IDS) and hands the choice back under
 * the same keys, with the batch's student count (PARAM_STUDENT_COUNT) and the first ticked
 * student's name (FIRST_SELECTED_STUDENT).
 */
class AssignTestToStudentsActivity : BaseActivity(), StudentListView {

    @Inject
    lateinit var presenter: StudentListPresenter<StudentListView>

    private lateinit var binding: AssignTestBinding
    private val adapter = HomeworkStudentAdapter(true) {}
    /**
     * The last count from the presenter, returned unchanged; 0 if it never reported.
     */
    private var studentCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAssignTestToStudents(this)
        binding = AssignTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        // Select all only ticks rows in the adapter; done still reads the choice from ticked.
        binding.tvSelectAllStudents.setOnClickListener { adapter.tickAll() }
        binding.bDone.setOnClickListener { done() }
        presenter.loadStudents(intent.getStringExtra("PARAM_BATCH_CODE"), null)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /** Every student ticked is the whole batch; otherwise the test is for the ticked ones. */
    private fun done() {
        // All rows ticked means the whole batch, and then the selected list goes back empty; a
        // batch with no rows also counts as all, since 0 equals 0. FIRST_SELECTED_STUDENT is the
        // first ticked name in list order, or null. The unselected list always goes back empty.
        val all = adapter.ticked.size == adapter.itemCount
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("FIRST_SELECTED_STUDENT", adapter.students.firstOrNull { it.studentId in adapter.ticked }?.name)
            .putExtra("PARAM_STUDENT_COUNT", studentCount)
            .putExtra("PARAM_IS_ALL_SELECTED", if (all) AppConstants.TriState.YES.value else AppConstants.TriState.NO.value)
            .putIntegerArrayListExtra("PARAM_SELECTED_IDS", if (all) ArrayList() else ArrayList(adapter.ticked))
            .putIntegerArrayListExtra("PARAM_UNSELECTED_IDS", ArrayList()))
        finish()
    }

    override fun showStudentCount(studentCount: Int) {
        this.studentCount = studentCount
    }

    override fun showStudents(studentsList: List<StudentBaseModel?>?) {
        // A missing PARAM_IS_ALL_SELECTED counts as YES, so a first visit ticks every student.
        val allSelected = intent.getIntExtra("PARAM_IS_ALL_SELECTED", AppConstants.TriState.YES.value).isYes()
        val selected = intent.getIntegerArrayListExtra("PARAM_SELECTED_IDS") ?: ArrayList()
        val unselected = intent.getIntegerArrayListExtra("PARAM_UNSELECTED_IDS") ?: ArrayList()
        // Ticks are restored while mapping. With all selected, everyone not in the unselected ids
        // is ticked, so unselected [5] ticks every student but 5. Otherwise only the selected ids
        // are ticked. Null students are skipped.
        adapter.setStudents(true, studentsList.orEmpty().filterNotNull().map { student ->
            if (if (allSelected) student.studentId !in unselected else student.studentId in selected) adapter.ticked.add(student.studentId)
            AssignmentStudentDetail().apply {
                studentId = student.studentId
                name = student.name
            }
        })
        // The empty text shows only when the adapter has no rows.
        binding.tvNoItems.visibility = visibilityOf(adapter.itemCount == 0)
    }
}

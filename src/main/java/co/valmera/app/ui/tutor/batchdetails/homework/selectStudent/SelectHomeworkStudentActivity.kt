/*
 * The mode depends on whether EXTRA_HOMEWORK_ID is present. With it, the presenter fetches the
 * homework's students, and Done sends the ticked ids for approval. Without it, the presenter
 * fetches the batch's students, showStudents pre-ticks them from the incoming choice, and Done
 * returns the choice. Both modes share one choosing adapter, whose ticked set is the choice.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.selectStudent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.homework.students.HomeworkStudentsPresenter
import app.homework.students.HomeworkStudentsView
import app.payment.di.visibilityOf
import app.ui.binding.AssignTestBinding
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.homework.AssignmentStudentDetail
import co.valmera.app.data.model.homework.AssignmentStudentDetailsModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkStudentAdapter
import javax.inject.Inject

/**
 * Ticks students. Given EXTRA_BATCH_CODE it chooses who gets a homework from the batch's students
 * (the choice so far in EXTRA_IS_ALL_SELECTED, EXTRA_SELECTED_ITEMS, EXTRA_UNSELECTED_ITEMS) and
 * hands the choice back under the same keys; given EXTRA_HOMEWORK_ID it lists the homework's
 * submitted students and approves the ticked ones in bulk.
 */
class SelectHomeworkStudentActivity : BaseActivity(), HomeworkStudentsView {

    @Inject
    lateinit var presenter: HomeworkStudentsPresenter<HomeworkStudentsView>

    private lateinit var binding: AssignTestBinding
    /**
     * Choosing mode, so a tap ticks the row and the click callback is never used.
     */
    private val adapter = HomeworkStudentAdapter(true) {}
    /**
     * -1 when the extra is absent, which selects batch mode throughout.
     */
    private val homeworkId: Int
        get() = intent.getIntExtra("EXTRA_HOMEWORK_ID", -1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSelectHomeworkStudent(this)
        binding = AssignTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        binding.tvSelectAllStudents.setOnClickListener { adapter.tickAll() }
        binding.bDone.setOnClickListener { done() }
        if (homeworkId != -1) presenter.fetchHomeworkStudents(homeworkId, true, null)
        else presenter.fetchStudentsByBatch(intent.getStringExtra("EXTRA_BATCH_CODE") ?: "", true, null)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun done() {
        // All means every listed row is ticked. For example, 5 ticked of 5 rows gives true, 3 of 5
        // gives false, and an empty list gives true.
        val all = adapter.ticked.size == adapter.itemCount
        if (homeworkId != -1) {
            presenter.approveStudentsInBulk(homeworkId, ArrayList(adapter.ticked), ArrayList(), all, 0)
        } else {
            // With all ticked, the selected list goes back empty, since EXTRA_IS_ALL_SELECTED
            // already covers it; the unselected list is always empty. So 3 of 5 ticked returns
            // false with those 3 ids.
            setResult(Activity.RESULT_OK, Intent()
                .putExtra("EXTRA_IS_ALL_SELECTED", all)
                .putIntegerArrayListExtra("EXTRA_SELECTED_ITEMS", if (all) ArrayList() else ArrayList(adapter.ticked))
                .putIntegerArrayListExtra("EXTRA_UNSELECTED_ITEMS", ArrayList()))
            finish()
        }
    }

    private fun show(clear: Boolean, students: List<AssignmentStudentDetail>) {
        adapter.setStudents(clear, students)
        binding.tvNoItems.visibility = visibilityOf(adapter.itemCount == 0)
    }

    override fun showStudents(clear: Boolean, students: ArrayList<StudentBaseModel>) {
        // When no earlier choice is passed in, all-selected defaults to true and every student
        // starts ticked.
        val allSelected = intent.getBooleanExtra("EXTRA_IS_ALL_SELECTED", true)
        val selected = intent.getIntegerArrayListExtra("EXTRA_SELECTED_ITEMS") ?: ArrayList()
        val unselected = intent.getIntegerArrayListExtra("EXTRA_UNSELECTED_ITEMS") ?: ArrayList()
        show(clear, students.map { student ->
            if (if (allSelected) student.studentId !in unselected else student.studentId in selected) adapter.ticked.add(student.studentId)
            AssignmentStudentDetail().apply {
                studentId = student.studentId
                name = student.name
            }
        })
    }

    /**
     * Homework mode starts with nothing ticked.
     */
    override fun showHomeworkStudents(clear: Boolean, data: AssignmentStudentDetailsModel) {
        show(clear, data.students ?: ArrayList())
    }

    override fun showApproveSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}

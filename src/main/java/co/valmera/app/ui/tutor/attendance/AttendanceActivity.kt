package co.valmera.app.ui.tutor.attendance

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import app.attendance.AttendancePresenter
import app.attendance.AttendanceView
import app.attendance2.AttendanceFragment
import co.edvin.yaakj.R
import co.valmera.app.data.model.attendance.AttendanceItemModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A batch's attendance on one date (PARAM_DATE), for one class (PARAM_EVENT) or the whole day:
 * the students' list with its remarks, and the presenter that loads, marks and updates it. A day
 * with no saved attendance is marked with every student; a saved one is updated with the students
 * changed since. A change saved here marks this screen's result OK, which reloads the batch's
 * events.
 */
class AttendanceActivity : BaseActivity(), AttendanceView, AttendanceFragment.OnFragmentInteractionListener {

    @Inject
    lateinit var presenter: AttendancePresenter<AttendanceView>

    private var batchId = -1
    private var classId = -1
    private var isSaved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAttendance(this)
        setContentView(R.layout.activity_attendance)
        presenter.attachView(this)
        batchId = intent.getParcelableExtra<BatchList>("param_batch_details")?.batchId ?: -1
        classId = intent.getParcelableExtra<Timing>("PARAM_EVENT")?.classId ?: -1
        findViewById<Button>(R.id.b_mark_attendance).setOnClickListener { submitAttendance() }
        if (supportFragmentManager.findFragmentById(R.id.attendance_container) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.attendance_container,
                AttendanceFragment.newInstance(intent.getBooleanExtra("PARAM_CAN_TAKE_ATTENDANCE", false), batchId, classId)).commitNow()
        }
        presenter.loadAttendanceHistory(batchId, intent.getStringExtra("PARAM_DATE"), classId,
            if (intent.getBooleanExtra("PARAM_IS_ONE_TIME_CLASS", false)) 1 else 0)
    }

    private fun attendanceList() = supportFragmentManager.findFragmentById(R.id.attendance_container) as? AttendanceFragment

    private fun submitAttendance() {
        val list = attendanceList() ?: return
        if (!list.hasItems()) return
        val date = intent.getStringExtra("PARAM_DATE")
        if (isSaved) presenter.updateAttendance(batchId, date, list.getChangedPayload(), false, classId)
        else presenter.markAttendance(batchId, date, list.getRemarkPayload(), false, classId, null)
    }

    override fun showAttendanceItem(item: AttendanceItemModel) {
        val students = item.students ?: ArrayList()
        isSaved = students.any { (it.attendaceId ?: -1) != -1 }
        attendanceList()?.updateAttendance(students, false)
    }

    override fun showAttendanceError() {}

    override fun showAttendanceSaved() {
        // Called once the day's attendance is updated.
        attendanceList()?.prepareItems()
        setResult(Activity.RESULT_OK)
    }

    override fun setSubmitEnabled(isEnable: Boolean) {
        // Called once the day's attendance is marked.
        isSaved = true
        attendanceList()?.prepareItems()
        findViewById<Button>(R.id.b_mark_attendance).isEnabled = isEnable
        setResult(Activity.RESULT_OK)
    }

    override fun showAttendanceList() {
        setResult(Activity.RESULT_OK)
    }

    override fun onAttendanceUpdated() {
        setResult(Activity.RESULT_OK)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}

package co.valmera.app.ui.tutor.attendance

import android.app.Activity
import android.os.Bundle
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
 * the students' list with its remarks, and the presenter that loads, marks and updates it. A
 * change saved here marks this screen's result OK, which reloads the batch's events.
 */
class AttendanceActivity : BaseActivity(), AttendanceView, AttendanceFragment.OnFragmentInteractionListener {

    @Inject
    lateinit var presenter: AttendancePresenter<AttendanceView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAttendance(this)
        setContentView(R.layout.activity_attendance)
        presenter.attachView(this)
        val batchId = intent.getParcelableExtra<BatchList>("param_batch_details")?.batchId ?: -1
        val classId = intent.getParcelableExtra<Timing>("PARAM_EVENT")?.classId ?: -1
        if (supportFragmentManager.findFragmentById(R.id.attendance_container) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.attendance_container,
                AttendanceFragment.newInstance(intent.getBooleanExtra("PARAM_CAN_TAKE_ATTENDANCE", false), batchId, classId)).commitNow()
        }
        presenter.loadAttendanceHistory(batchId, intent.getStringExtra("PARAM_DATE"), classId,
            if (intent.getBooleanExtra("PARAM_IS_ONE_TIME_CLASS", false)) 1 else 0)
    }

    private fun attendanceList() = supportFragmentManager.findFragmentById(R.id.attendance_container) as? AttendanceFragment

    override fun showAttendanceItem(item: AttendanceItemModel) {
        attendanceList()?.updateAttendance(item.students ?: ArrayList(), false)
    }

    override fun showAttendanceError() {
        setResult(Activity.RESULT_OK)
    }

    override fun showAttendanceSaved() {}

    override fun setSubmitEnabled(isEnable: Boolean) {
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

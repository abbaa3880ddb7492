/*
 * Hosts a StudentAttendanceFragment built from the intent's batch code, batch id and student, and
 * acts as its Host. It supplies the batch creation date and records an OK result when the page
 * reports a change. The fragment is created once and reused after recreation. Its first load
 * starts from onPostCreate only on a fresh start.
 */
package co.valmera.app.ui.tutor.studentDetails.studentattendance

import android.app.Activity
import android.os.Bundle
import attendance.StudentAttendanceFragment
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.base.BaseActivity
import co.edvin.yaakj.R

/**
 * Hosts one student's attendance in a batch. The batch's creation date bounds the months the
 * screen steps through; a change made there marks this screen's result OK.
 */
class StudentAttendanceActivity : BaseActivity(), StudentAttendanceFragment.Host {

    /**
     * Null when the caller sent no PARAM_BATCH_CREATED_DATE extra.
     */
    override val startDateString: String?
        get() = intent.getStringExtra("PARAM_BATCH_CREATED_DATE")

    override fun refreshHost() {
        setResult(Activity.RESULT_OK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_attendance)
        // After recreation the fragment manager has already restored the fragment, so a second
        // copy is not added. Either way the host is set again, because the restored fragment does
        // not point at this new activity.
        var fragment = supportFragmentManager.findFragmentById(R.id.attendance_container) as? StudentAttendanceFragment
        if (fragment == null) {
            fragment = StudentAttendanceFragment.newInstance(
                intent.getStringExtra("PARAM_BATCH_CODE"),
                intent.getIntExtra("PARAM_BATCH_ID", 0),
                intent.getParcelableExtra<StudentBaseModel>("PARAM_STUDENT")
            )
            fragment.setHost(this)
            supportFragmentManager.beginTransaction().replace(R.id.attendance_container, fragment).commit()
        } else {
            fragment.setHost(this)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The page, shown by now, loads its first month, as a tabbed host starts its pages.
        if (savedInstanceState == null) {
            (supportFragmentManager.findFragmentById(R.id.attendance_container) as? StudentAttendanceFragment)?.onPermissionsGranted()
        }
    }
}

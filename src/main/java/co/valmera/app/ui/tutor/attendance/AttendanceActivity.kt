package co.valmera.app.ui.tutor.attendance

import android.os.Bundle
import app.attendance.AttendancePresenter
import app.attendance.AttendanceView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class AttendanceActivity : BaseActivity() {

    @Inject
    lateinit var presenter: AttendancePresenter<AttendanceView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAttendance(this)
    }
}

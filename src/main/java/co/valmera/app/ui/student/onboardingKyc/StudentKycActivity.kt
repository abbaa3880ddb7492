package co.valmera.app.ui.student.onboardingKyc

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class StudentKycActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStudentKyc(this)
    }
}

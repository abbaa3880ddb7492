package co.valmera.app.ui.student.testdetails

import android.os.Bundle
import app.test.marks.StudentTestPerformanceView
import app.test.marks.TestMarksPresenter
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class StudentTestPerformanceActivity : BaseActivity() {

    @Inject
    lateinit var presenter: TestMarksPresenter<StudentTestPerformanceView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStudentTestPerformance(this)
    }

    companion object {
        private const val PARAM_SHOW_ANALYTICS_TAB = "PARAM_SHOW_ANALYTICS_TAB"

        @JvmStatic
        fun getShowAnalyticsTabKey(): String = PARAM_SHOW_ANALYTICS_TAB
    }
}

package co.valmera.app.ui.tutor.testdetails

import android.os.Bundle
import app.testdetails.TestMarksView
import app.testdetails.TestPerformanceView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class TestPerformanceActivity : BaseActivity() {

    @Inject
    lateinit var presenter: TestMarksView<TestPerformanceView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectTestPerformance(this)
    }
}

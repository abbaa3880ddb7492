package co.valmera.app.ui.common.videostore.teststats

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject
import ui.teststats.TestStatsPresenter
import ui.teststats.TestStatsView

class StoreTestStatsActivity : BaseActivity() {

    @Inject
    lateinit var presenter: TestStatsPresenter<TestStatsView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStoreTestStats(this)
    }
}

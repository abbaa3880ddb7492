package co.valmera.app.ui.tutor.createclass

import android.os.Bundle
import app.batch.schedule.BatchClassPresenterContract
import app.batch.schedule.BatchClassView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class UpdateClassActivity : BaseActivity() {

    @Inject
    lateinit var presenter: BatchClassPresenterContract<BatchClassView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectUpdateClass(this)
    }
}

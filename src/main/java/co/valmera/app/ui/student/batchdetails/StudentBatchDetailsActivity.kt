package co.valmera.app.ui.student.batchdetails

import android.os.Bundle
import app.batchdetails.BatchDetailPresenter
import app.batchdetails.BatchDetailView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class StudentBatchDetailsActivity : BaseActivity() {

    @Inject
    lateinit var presenter: BatchDetailPresenter<BatchDetailView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStudentBatchDetails(this)
    }
}

package co.valmera.app.ui.tutor.batchdetails.homework.detail

import android.os.Bundle
import app.di.homework.HomeworkDetailPresenterContract
import app.di.homework.HomeworkDetailView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class HomeworkDetailActivity : BaseActivity() {

    @Inject
    lateinit var presenter: HomeworkDetailPresenterContract<HomeworkDetailView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectHomeworkDetail(this)
    }
}

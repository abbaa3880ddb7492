package co.valmera.app.ui.common.videostore.coursedetail

import android.os.Bundle
import app.course2.CourseDetailView
import app.course2.CoursePresenter
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CourseDetailActivity : BaseActivity() {

    @Inject
    lateinit var presenter: CoursePresenter<CourseDetailView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCourseDetail(this)
    }
}

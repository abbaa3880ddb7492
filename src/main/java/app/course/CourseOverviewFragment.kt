package app.course

import android.os.Bundle
import android.view.View
import app.data.DelegatingApiService
import app.mvp.PermissionFragment
import javax.inject.Inject

class CourseOverviewFragment : PermissionFragment() {

    @Inject
    lateinit var presenter2: ContentDownloadView<CourseOverviewView>

    @Inject
    lateinit var dataManager: DelegatingApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCourseOverview(this)
    }

    override fun setupViews(view: View) {
    }
}

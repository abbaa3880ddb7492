package co.valmera.app.ui.common.recommendcourse

import android.os.Bundle
import app.bundle.RecommendBundleAdapter
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject
import overview.presenter.CourseOverviewContract
import overview.presenter.CourseOverviewView

class RecommendBundleCourseActivity : BaseActivity(), RecommendBundleAdapter.SelectionListener {

    @Inject
    lateinit var presenter: CourseOverviewContract<CourseOverviewView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectRecommendBundleCourse(this)
    }

    /** The ids of the bundle items the user has picked in the list. */
    var selectedIds: HashSet<Int> = HashSet()

    override fun onSelectionChanged(selectedIds: HashSet<Int>) {
        this.selectedIds = selectedIds
    }
}

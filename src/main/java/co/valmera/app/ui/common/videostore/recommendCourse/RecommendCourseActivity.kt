package co.valmera.app.ui.common.videostore.recommendCourse

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class RecommendCourseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectRecommendCourse(this)
    }
}

/*
 * Activity whose onCreate does nothing beyond the base setup and injecting itself through the
 * activity component's injectCourseListLive.
 */
package co.valmera.app.ui.common.liveClasses.courseList

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class CourseListLiveActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCourseListLive(this)
    }
}

/*
 * Only injects its dependencies through the activity component; it sets no layout and shows
 * nothing of its own.
 */
package co.valmera.app.ui.common.videostore.editCourse

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class EditCourseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectEditCourse(this)
    }
}

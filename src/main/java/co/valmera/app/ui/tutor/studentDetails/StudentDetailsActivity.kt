/*
 * Injects the student details screen's dependencies when it is created, and nothing more.
 */
package co.valmera.app.ui.tutor.studentDetails

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class StudentDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStudentDetails(this)
    }
}

/*
 * Injects the student payment details screen's dependencies when it is created, and nothing more.
 */
package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class StudentPaymentDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStudentPaymentDetails(this)
    }
}

package co.valmera.app.ui.tutor.enquiry.edit

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class EditEnquiryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectEditEnquiry(this)
    }
}

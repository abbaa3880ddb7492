package co.valmera.app.ui.tutor.enquiry.create

import android.os.Bundle
import app.di.enquiry.EnquiryView
import app.di.enquiry.EnquiryViewProvider
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class AddEnquiryActivity : BaseActivity() {

    @Inject
    lateinit var presenter: EnquiryViewProvider<EnquiryView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAddEnquiry(this)
    }
}

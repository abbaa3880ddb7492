package co.valmera.app.ui.tutor.enquiry.details

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity
import enquiry.EnquiryPresenterContract
import enquiry.EnquiryView
import javax.inject.Inject

class EnquiryDetailsActivity : BaseActivity() {

    @Inject
    lateinit var presenter: EnquiryPresenterContract<EnquiryView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectEnquiryDetails(this)
    }
}

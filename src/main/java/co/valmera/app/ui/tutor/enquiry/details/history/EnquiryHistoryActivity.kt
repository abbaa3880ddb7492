package co.valmera.app.ui.tutor.enquiry.details.history

import android.os.Bundle
import app.enquiry.inject.EnquiryHistoryView
import app.enquiry.inject.EnquiryHistoryContract
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class EnquiryHistoryActivity : BaseActivity() {

    @Inject
    lateinit var presenter: EnquiryHistoryContract<EnquiryHistoryView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectEnquiryHistory(this)
    }
}

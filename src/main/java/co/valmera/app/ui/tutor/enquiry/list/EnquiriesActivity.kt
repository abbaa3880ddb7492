package co.valmera.app.ui.tutor.enquiry.list

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity
import enquiry2.EnquiryMvpPresenter
import enquiry2.EnquiryMvpView
import javax.inject.Inject

class EnquiriesActivity : BaseActivity() {

    @Inject
    lateinit var presenter: EnquiryMvpPresenter<EnquiryMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectEnquiries(this)
    }
}

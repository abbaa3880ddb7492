package co.valmera.app.ui.tutor.feemanagement.feerecord.installments

import android.os.Bundle
import app.misc.FeeRecordInstalmentsMvpPresenter
import app.misc.MiscView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class PaymentsInstallmentsActivity : BaseActivity() {

    @Inject
    lateinit var presenter: FeeRecordInstalmentsMvpPresenter<MiscView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectPaymentsInstallments(this)
    }
}

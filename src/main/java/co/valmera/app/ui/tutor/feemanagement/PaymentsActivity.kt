package co.valmera.app.ui.tutor.feemanagement

import android.os.Bundle
import app.tutor.feemanagement.TutorView
import app.tutor.feemanagement.TutorsMvpPresenter
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class PaymentsActivity : BaseActivity() {

    @Inject
    lateinit var presenter: TutorsMvpPresenter<TutorView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectPayments(this)
    }

    /**
     * Called by the fee lists this screen hosts once a fee was paid; the screen is built again so
     * that every list shows the new state.
     */
    fun onFeesPaid() {
        recreate()
    }
}

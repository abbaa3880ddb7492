package co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.inject.PaymentsPresenter
import app.base.inject.PaymentsView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class PaymentsListingActivity : BaseActivity() {

    @Inject
    lateinit var presenter: PaymentsPresenter<PaymentsView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectPaymentsListing(this)
    }

    companion object {
        @JvmStatic
        fun buildIntent(
            context: Context,
            type: Int,
            sectionTitle: String?,
            instalmentStatus: String?,
            userId: Int?,
            tabCategory: Int?
        ): Intent = Intent(context, PaymentsListingActivity::class.java)
            .putExtra("PARAM_TYPE", type)
            .putExtra("PARAM_TITLE", sectionTitle)
            .putExtra("PARAM_INSTALMENT_STATUS", instalmentStatus)
            .putExtra("PARAM_USER_ID", userId)
            .putExtra("PARAM_TAB_CATEGORY", tabCategory)
    }
}

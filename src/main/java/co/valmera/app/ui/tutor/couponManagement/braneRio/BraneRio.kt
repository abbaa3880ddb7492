/*
 * Builds a plain-text share intent with the coupon code formatted into coupon_share_text, shows
 * the system chooser and finishes at once, so this screen itself never stays on view.
 */
package co.valmera.app.ui.tutor.couponManagement.braneRio

import app.mvp.MvpView
import android.content.Intent
import android.os.Bundle
import branerio.SharePresenter
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import javax.inject.Inject

/** Shares a coupon's code (PARAM_COUPON_CODE) through the apps that send text. */
class BraneRio : BaseActivity() {

    @Inject
    lateinit var presenter: SharePresenter<MvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectBraneRio(this)
        presenter.attachView(this)
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.coupon_share_text, intent.getStringExtra(CouponListing.PARAM_COUPON_CODE)))
        startActivity(Intent.createChooser(send, getString(R.string.share)))
        // Finishing right after startActivity leaves the chooser on top and drops this screen from
        // the back stack.
        finish()
    }

    override fun onDestroy() {
        // Detaches only when injection has run.
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }
}

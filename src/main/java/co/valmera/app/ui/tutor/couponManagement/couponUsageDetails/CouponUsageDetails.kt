/*
 * Opens a screen whose only work on creation is injecting its coupon usage presenter through the
 * activity component.
 */
package co.valmera.app.ui.tutor.couponManagement.couponUsageDetails

import android.os.Bundle
import app.factory.coupon.CouponUsage
import co.valmera.app.ui.base.BaseActivity
import couponusage.CouponUsageMvpPresenter
import javax.inject.Inject

class CouponUsageDetails : BaseActivity() {

    /**
     * Set by injectCouponUsageDetails in onCreate; reading it before that throws, as it is
     * lateinit.
     */
    @Inject
    lateinit var presenter: CouponUsageMvpPresenter<CouponUsage>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCouponUsageDetails(this)
    }
}

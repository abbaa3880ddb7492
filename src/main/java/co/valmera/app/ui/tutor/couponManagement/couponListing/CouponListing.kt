package co.valmera.app.ui.tutor.couponManagement.couponListing

import android.os.Bundle
import app.coupon.tutor.CouponListMvpPresenter
import app.coupon.tutor.CouponListView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CouponListing : BaseActivity() {

    @Inject
    lateinit var presenter: CouponListMvpPresenter<CouponListView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCouponListing(this)
    }
}

package co.valmera.app.ui.tutor.couponManagement.couponCourseDetails

import android.os.Bundle
import app.coupon.CouponContract
import app.coupon.CouponView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CouponCourseDetails : BaseActivity() {

    @Inject
    lateinit var presenter: CouponContract<CouponView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCouponCourseDetails(this)
    }
}

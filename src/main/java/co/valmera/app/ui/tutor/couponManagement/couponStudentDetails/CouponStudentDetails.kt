package co.valmera.app.ui.tutor.couponManagement.couponStudentDetails

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity
import coupon.presenter.CouponPresenterContract
import coupon.presenter.CouponView
import javax.inject.Inject

class CouponStudentDetails : BaseActivity() {

    @Inject
    lateinit var presenter: CouponPresenterContract<CouponView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCouponStudentDetails(this)
    }
}

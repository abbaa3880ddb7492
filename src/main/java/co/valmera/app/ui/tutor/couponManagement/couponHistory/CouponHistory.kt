package co.valmera.app.ui.tutor.couponManagement.couponHistory

import android.os.Bundle
import app.di.coupon2.CouponHistoryPresenterProvider
import app.di.coupon2.CouponHistoryView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CouponHistory : BaseActivity() {

    @Inject
    lateinit var presenter: CouponHistoryPresenterProvider<CouponHistoryView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCouponHistory(this)
    }
}

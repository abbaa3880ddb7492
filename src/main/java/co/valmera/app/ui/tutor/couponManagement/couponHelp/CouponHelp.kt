package co.valmera.app.ui.tutor.couponManagement.couponHelp

import app.mvp.MvpView
import android.os.Bundle
import app.coupon2.PresenterContract
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CouponHelp : BaseActivity() {

    @Inject
    lateinit var presenter: PresenterContract<MvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCouponHelp(this)
    }
}

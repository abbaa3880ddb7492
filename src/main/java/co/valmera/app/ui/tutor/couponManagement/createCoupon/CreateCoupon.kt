package co.valmera.app.ui.tutor.couponManagement.createCoupon

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class CreateCoupon : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreateCoupon(this)
    }
}

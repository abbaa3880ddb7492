package co.valmera.app.ui.tutor.couponManagement.couponSelectedCourses

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class CouponSelectedCourses : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCouponSelectedCourses(this)
    }
}

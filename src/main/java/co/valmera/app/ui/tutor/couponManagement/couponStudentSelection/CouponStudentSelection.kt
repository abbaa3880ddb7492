package co.valmera.app.ui.tutor.couponManagement.couponStudentSelection

import android.os.Bundle
import app.coupon.students.CouponStudentsPresenterContract
import app.coupon.students.CouponStudentsViewContract
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CouponStudentSelection : BaseActivity() {

    @Inject
    lateinit var selection: CouponStudentsPresenterContract<CouponStudentsViewContract>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCouponStudentSelection(this)
    }
}

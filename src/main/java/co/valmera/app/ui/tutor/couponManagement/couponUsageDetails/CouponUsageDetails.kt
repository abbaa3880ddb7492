package co.valmera.app.ui.tutor.couponManagement.couponUsageDetails

import android.os.Bundle
import app.factory.coupon.CarouselTextOneCardViewHolder
import app.factory.coupon.PopularCoursesCardViewHolder
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CouponUsageDetails : BaseActivity() {

    @Inject
    lateinit var presenter: PopularCoursesCardViewHolder<CarouselTextOneCardViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCouponUsageDetails(this)
    }
}

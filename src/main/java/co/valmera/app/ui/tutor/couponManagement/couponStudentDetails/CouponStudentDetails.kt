package co.valmera.app.ui.tutor.couponManagement.couponStudentDetails

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity
import coupon.AdvertisementCardViewHolder
import coupon.WelleNiaAdapterCallback
import javax.inject.Inject

class CouponStudentDetails : BaseActivity() {

    @Inject
    lateinit var presenter: WelleNiaAdapterCallback<AdvertisementCardViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCouponStudentDetails(this)
    }
}

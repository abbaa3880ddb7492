package co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType

import android.os.Bundle
import app.di.coupon.CouponMvpPresenter
import app.di.coupon.CouponView
import app.dialogs.DatePickerFragment
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CouponCreateDiscountType : BaseActivity() {

    @Inject
    lateinit var presenter: CouponMvpPresenter<CouponView>

    @Inject
    lateinit var datePicker: DatePickerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCouponCreateDiscountType(this)
    }
}

/*
 * Opens a screen whose only work on creation is running the activity component's injection for it.
 */
package co.valmera.app.ui.tutor.couponManagement.coupondetails

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class CouponDetails : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCouponDetails(this)
    }
}

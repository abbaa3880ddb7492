/*
 * Shows four help steps that open and close. onCreate injects and attaches the presenter, then
 * wires each step's row and both arrows to one shared toggle. The info view's visibility is the
 * only state, so each step opens or closes on its own and starts as the layout sets it.
 */
package co.valmera.app.ui.tutor.couponManagement.couponHelp

import android.os.Bundle
import android.view.View
import app.coupon2.PresenterContract
import app.mvp.MvpView
import app.payment.di.visibilityOf
import app.ui.binding.CouponHelpBinding
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** How coupons work, in four steps; tapping a step opens or closes its explanation. */
class CouponHelp : BaseActivity() {

    @Inject
    lateinit var presenter: PresenterContract<MvpView>

    private lateinit var binding: CouponHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CouponHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectCouponHelp(this)
        presenter.attachView(this)
        step(binding.llStepOne, binding.llStepOneInfo, binding.stepOneArrowDown, binding.stepOneArrowUp)
        step(binding.llStepTwo, binding.llStepTwoInfo, binding.stepTwoArrowDown, binding.stepTwoArrowUp)
        step(binding.llStepThree, binding.llStepThreeInfo, binding.stepThreeArrowDown, binding.stepThreeArrowUp)
        step(binding.llStepFour, binding.llStepFourInfo, binding.stepFourArrowDown, binding.stepFourArrowUp)
    }

    /**
     * The row and both arrows share one listener, so tapping any of them toggles the same step.
     */
    private fun step(row: View, info: View, down: View, up: View) {
        val toggle = View.OnClickListener {
            // Open is worked out from the info view itself: a hidden info view opens and a visible
            // one closes. The down arrow shows only while the step is closed, the up arrow only
            // while it is open.
            val open = info.visibility != View.VISIBLE
            info.visibility = visibilityOf(open)
            down.visibility = visibilityOf(!open)
            up.visibility = visibilityOf(open)
        }
        row.setOnClickListener(toggle)
        down.setOnClickListener(toggle)
        up.setOnClickListener(toggle)
    }

    override fun onDestroy() {
        // Detaches only a presenter that injection has set.
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }
}

package couponapply

import app.mvp.MvpView

/**
 * View of the coupon apply screen, bound in ActivityModule.
 */
interface CouponApplyView : MvpView

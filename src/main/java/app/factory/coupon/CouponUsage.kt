package app.factory.coupon

import app.mvp.MvpView

/**
 * View of the coupon usage screen, bound in ActivityModule.
 */
interface CouponUsage : MvpView

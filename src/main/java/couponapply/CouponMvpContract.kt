package couponapply

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the coupon apply screen; ActivityModule binds it to CouponApplyPresenter.
 */
interface CouponMvpContract<V : MvpView> : MvpPresenter<V>

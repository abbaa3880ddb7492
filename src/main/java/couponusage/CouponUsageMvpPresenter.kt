package couponusage

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract of the coupon usage screen; ActivityModule binds it to CouponUsagePresenter.
 */
interface CouponUsageMvpPresenter<V : MvpView> : MvpPresenter<V>

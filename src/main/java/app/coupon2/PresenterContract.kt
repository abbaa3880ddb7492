package app.coupon2

import app.mvp.MvpPresenter

/**
 * Presenter contract with no operations beyond the base MvpPresenter.
 */
interface PresenterContract<V> : MvpPresenter<V>

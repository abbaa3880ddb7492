/*
 * Declares a presenter contract, typed by its view, that adds nothing to MvpPresenter.
 */
package app.coupon2

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface PresenterContract<V : MvpView> : MvpPresenter<V>

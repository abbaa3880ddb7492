/*
 * Presenter contract that reports whether the user is logged in.
 */
package app.presenter

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface LoginStatus<T : MvpView> : MvpPresenter<T> {
    override fun isLoggedIn(): Boolean
}

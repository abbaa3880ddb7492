package app.presenter

import app.mvp.MvpPresenter

interface LoginStatus<T> : MvpPresenter<T> {
    /**
     * True when the stored login mode equals the logged-in mode value.
     */
    fun isLoggedIn(): Boolean
}

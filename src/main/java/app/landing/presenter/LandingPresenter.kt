/*
 * Presenter contract whose single call asks for the landing screen to load.
 */
package app.landing.presenter

import app.mvp.MvpPresenter

interface LandingPresenter<V : LandingView> : MvpPresenter<V> {

    fun loadLandingScreen()

}

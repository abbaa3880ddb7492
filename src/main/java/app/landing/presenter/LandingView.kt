/*
 * View contract that receives the landing screen model once the presenter has loaded it.
 */
package app.landing.presenter

import app.mvp.MvpView
import co.valmera.app.data.model.notifications.landing.LandingScreenResponseModel

interface LandingView : MvpView {

    fun showLandingScreen(landingScreenResponseModel: LandingScreenResponseModel)

}

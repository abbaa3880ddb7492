/*
 * Handles the end-of-class response by ignoring the model, null or not, and calling the activity's
 * hideControls with 1000L.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.valmera.app.data.model.liveClasses.EndLiveClassResponseModel

class EndLiveClassLambda(private val activity: HMSLiveClassActivity) : (EndLiveClassResponseModel?) -> Unit {

    override fun invoke(model: EndLiveClassResponseModel?) {
        activity.hideControls(1000L)
    }
}

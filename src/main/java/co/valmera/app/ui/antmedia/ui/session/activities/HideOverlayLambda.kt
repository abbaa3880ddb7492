/*
 * Callback that shows the network overlay if the activity says it is not shown, then sets the
 * overlay flag to false and hides the network text.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.view.View

class HideOverlayLambda(private val activity: HMSLiveClassActivity) : () -> Unit {

    override fun invoke() {
        if (!activity.isNetworkOverlayShown()) {
            activity.showNetworkOverlay()
        }
        activity.setNetworkOverlayFlag(false)
        val binding = activity.getBinding()
        binding?.networkText?.visibility = View.GONE
    }
}

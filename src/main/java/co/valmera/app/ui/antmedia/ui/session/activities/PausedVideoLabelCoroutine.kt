/*
 * Tells the local user their video is paused by setting the network status text and making it
 * visible.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.view.View
import co.edvin.yaakj.R
import kotlinx.coroutines.CoroutineScope

class PausedVideoLabelCoroutine(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each access is null-safe, so nothing changes when there is no binding.
        activity.getBinding()?.networkText?.text =
            activity.resources.getText(R.string.you_paused_video)
        activity.getBinding()?.networkText?.visibility = View.VISIBLE
    }
}

/*
 * Shows a network warning in the reaction overlay with the given message and a loading image
 * loaded through Glide. For a live session, it also shows the go-live tag at half opacity in place
 * of the live tag.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.edvin.yaakj.R
import com.bumptech.glide.Glide
import app.payment.di.makeGone
import app.payment.di.makeVisible
import kotlinx.coroutines.CoroutineScope

class ShowNetworkToastAction(
    private val activity: HMSLiveClassActivity,
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.videoCallBinding?.reactionBinding?.root?.makeVisible()
        activity.videoCallBinding?.reactionBinding?.tvNetworkName?.text = message
        // Glide is bound to the activity, so the image load follows the activity's lifecycle.
        activity.videoCallBinding?.reactionBinding?.ivLoading?.let {
            Glide.with(activity)
                .load(R.drawable.ic_network_failed_loading)
                .into(it)
        }
        if (activity.mLiveSessionViewModel.isSessionLive()) {
            // Session is Live
            activity.videoCallBinding?.captionBinding?.tvGoLiveTag?.alpha = 0.5f
            activity.videoCallBinding?.captionBinding?.tvGoLiveTag?.makeVisible()
            activity.videoCallBinding?.captionBinding?.tvLiveTag?.makeGone()
        }
    }
}

/*
 * Player-error callback that shows the activity's network-issue error string and then detaches the
 * video surface from the activity's live player.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.edvin.yaakj.R

class ExoPlayerErrorLambda(private val activity: HMSLiveClassActivity) : () -> Unit {

    override fun invoke() {
        val errorMessage = activity.getString(R.string.network_issue_tutor_end_error)
        activity.showErrorMessage(errorMessage)
        val liveExoPlayer = activity.liveExoPlayer
        liveExoPlayer.clearVideoSurface()
    }
}

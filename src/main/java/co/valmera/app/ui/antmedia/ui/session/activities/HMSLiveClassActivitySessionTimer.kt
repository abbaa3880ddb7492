/*
 * Sets the playback URL on the activity and on the timer label, assigns the tutor role, then calls
 * onSessionReady.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

internal fun HMSLiveClassActivity.initSessionTimer() {
    setPlaybackUrl(mLiveSessionViewModel.getPlaybackUrl())
    getBinding()?.captionBinding?.tvTimer?.text =
        mLiveSessionViewModel.getPlaybackUrl()
    mLiveSessionViewModel.setTutorRole()
    onSessionReady()
}

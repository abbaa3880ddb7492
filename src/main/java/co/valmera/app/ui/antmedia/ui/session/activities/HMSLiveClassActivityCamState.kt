/*
 * Redraws the cam button from the stored cam flag, then passes false to setCamEnabled while a
 * tutor is present, and otherwise the inverse of that flag.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.util.Log

internal fun HMSLiveClassActivity.syncCamState() {
    val camState = mLiveSessionViewModel.mediaState.cam
    updateCamButton(buildCamState(camState))
    if (mLiveSessionViewModel.isTutorPresent()) {
        Log.i("##", "7")
        setCamEnabled(false)
    } else {
        Log.i("##", "8")
        setCamEnabled(!mLiveSessionViewModel.mediaState.cam)
    }
}

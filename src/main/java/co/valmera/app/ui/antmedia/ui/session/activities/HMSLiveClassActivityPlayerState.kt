/*
 * After refreshing the mute state, shows an indefinite tutor-muted snackbar when the tutor is
 * muted and that text differs from the last mute message.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.edvin.yaakj.R
import com.google.android.material.snackbar.Snackbar

internal fun HMSLiveClassActivity.onLivePlayerStateChanged() {
    refreshMuteState()
    if (mLiveSessionViewModel.isTutorMuted() && lastMuteMessage != getString(R.string.tutor_muted_mic)) {
        // If snackbar is null or already visible, no new snackbar is shown.
        snackbar?.let {
            if (!it.isShown) {
                showSnackbar(getString(R.string.tutor_muted_mic), Snackbar.LENGTH_INDEFINITE, 108)
            }
        }
    }
}

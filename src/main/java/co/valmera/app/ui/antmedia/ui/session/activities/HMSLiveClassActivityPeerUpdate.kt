/*
 * Once the view model reports a connection, shows a connected toast and then runs onConnected.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.edvin.yaakj.R

internal fun HMSLiveClassActivity.onPeerUpdate() {
    if (mLiveSessionViewModel.isConnected()) {
        showToast(getString(R.string.connected))
        onConnected()
    }

}

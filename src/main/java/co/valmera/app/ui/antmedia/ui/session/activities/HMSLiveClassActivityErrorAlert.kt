/*
 * Dismisses any error dialog, clears the error state, then resets the session with 0L.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

internal fun HMSLiveClassActivity.onErrorAlertShown() {
    errorDialog?.dismiss()
    clearErrorState()
    resetSession(0L)
}

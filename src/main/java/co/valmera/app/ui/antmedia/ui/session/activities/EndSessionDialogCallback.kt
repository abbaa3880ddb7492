/*
 * Ties a confirm dialog to the session lifecycle: on start it ends the session, finishes the
 * activity and dismisses the dialog, while on stop it only dismisses.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import app.dialog.callback.LifecycleCallback
import app.dialogs.ConfirmDialogFragment

private class EndSessionDialogCallback(
    val dialog: ConfirmDialogFragment,
    val activity: HMSLiveClassActivity
) : LifecycleCallback {
    override fun onStart() {
        activity.endSession()
        activity.finishActivity()
        dialog.dismiss()
    }

    override fun onStop() {
        dialog.dismiss()
    }
}

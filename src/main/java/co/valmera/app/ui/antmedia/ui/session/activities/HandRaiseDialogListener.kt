/*
 * Lifecycle callback for the hand-raise confirm dialog that withdraws the student's hand-raise
 * request when started. It marks the state as withdrawn and inactive in the view model, restores
 * the mic and raise-hand controls, and shows a withdrawal notice. It then passes the requested
 * flag to handRaiseRequest. Stopping only dismisses the dialog.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import androidx.lifecycle.lifecycleScope
import app.dialog.callback.LifecycleCallback
import co.edvin.yaakj.R
import app.dialogs.ConfirmDialogFragment
import app.payment.di.makeGone
import app.payment.di.makeVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.liveclass.demo.HandRaiseState

class HandRaiseDialogListener(
    private val dialog: ConfirmDialogFragment,
    private val activity: HMSLiveClassActivity
) : LifecycleCallback {

    override fun onStart() {
        activity.mLiveSessionViewModel.setHandRaiseState(HandRaiseState.HR_REQ_WITHDRAW)
        if (activity.mLiveSessionViewModel.isSessionLive()) {
            activity.setHandRaiseVisible(true)
        }
        activity.binding?.micIcon?.makeVisible()
        activity.showNotification(
            activity.getString(R.string.hand_raise_request_has_been_withdrawn),
            R.drawable.ic_new_hand_raise_message
        )
        dialog.dismiss()
        activity.mLiveSessionViewModel.setHandRaiseActive(false)
        // When a student count is expected, the player view replaces the local renderer and
        // playback resumes, launched on the main dispatcher.
        if (activity.mLiveSessionViewModel.shouldCallStudentCount()) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.binding?.playerView?.makeVisible()
                activity.binding?.localRenderer?.makeGone()
                activity.liveExoPlayer.setPlayWhenReady(true)
            }
        }
        // This runs after setHandRaiseActive(false) and before clearHandRaiseState, so the
        // requested flag is read before the activity clears its hand-raise state.
        activity.mLiveSessionViewModel.handRaiseRequest(activity.mLiveSessionViewModel.isHandRaiseRequested())
        activity.clearHandRaiseState()
        dialog.dismiss()
    }

    override fun onStop() {
        dialog.dismiss()
    }

}

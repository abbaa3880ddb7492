/*
 * Start-session callback that shows the session dialog with 0 and then observes the view model's
 * start-session event, bound to the activity's lifecycle. On a "success" response it clears the
 * waiting UI unless a start is still in progress, notifies the activity, marks the session active
 * and not reconnecting, stores the session id and turns off streaming and volume control. On every
 * response, success or not, it logs the recording status, marks the session start if the activity
 * has not yet done so, finishes setup and refreshes the status bar and participants.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.view.View
import co.edvin.yaakj.R
import app.constants.AppLogger

class StartSessionLambda(private val activity: HMSLiveClassActivity) : () -> Unit {

    override fun invoke() {
        activity.displaySessionDialog(0)
        val liveSessionViewModel = activity.mLiveSessionViewModel
        val startSessionEvent = liveSessionViewModel.getStartSessionEvent()
        startSessionEvent.observe(activity) { startSessionResponse: String? ->
            AppLogger.d("HMSLiveClassActivity", "OnStartSession: startSessionResponse")
            // Kotlin's equals on a nullable String is null-safe, so a null response counts as a
            // non-success instead of throwing; the match is case-sensitive.
            if (startSessionResponse.equals("success")) {
                val liveSessionViewModel1 = activity.mLiveSessionViewModel
                val isSessionStarting = liveSessionViewModel1.isSessionStarting()
                // While isSessionStarting is true the UI cleanup is skipped, but the session state
                // updates below still run.
                if (!isSessionStarting) {
                    val binding = activity.getBinding()
                    binding?.participantsBar?.visibility = View.GONE

                    val binding2 = activity.getBinding()
                    binding2?.statusText?.visibility = View.GONE

                    activity.hideLoader()

                    activity.refreshUi()

                    val toastMessage = activity.getString(R.string.connected)
                    activity.showToast(toastMessage)

                    activity.refreshUi()
                }

                activity.onSessionStarted()

                val liveSessionViewModel2 = activity.mLiveSessionViewModel
                liveSessionViewModel2.setSessionActive(true)
                val liveSessionViewModel3 = activity.mLiveSessionViewModel
                liveSessionViewModel3.setReconnecting(false)
                // The session id is turned into a string with toString before the data manager
                // stores it.
                val sessionId = activity.getSessionId().toString()
                activity.dataManager.setSessionId(sessionId)
                activity.setStreamingEnabled(false)
                val liveSessionViewModel4 = activity.mLiveSessionViewModel
                liveSessionViewModel4.setVolumeControlEnabled(false)
            }
            val liveSessionViewModel5 = activity.mLiveSessionViewModel
            val recordingStatus = liveSessionViewModel5.getRecordingStatus()
            AppLogger.d("session recording ", recordingStatus)

            val isSessionAlreadyMarked = activity.isSessionAlreadyMarked()
            // markSessionStart is called only when the activity reports that the session is not
            // yet marked.
            if (!isSessionAlreadyMarked) {
                val liveSessionViewModel6 = activity.mLiveSessionViewModel
                liveSessionViewModel6.markSessionStart()
            }

            // These final steps run for every emitted response, including ones that are not
            // "success".
            activity.finishSessionSetup()
            activity.refreshStatusBar()
            activity.refreshParticipants()
        }
    }
}

/*
 * Logs and reports an HMS error, then picks the on-screen reaction from the error code. The rejoin
 * codes and 400 end the session, 1003 keeps it open with a role-specific message, and any other
 * code ends it only when the error is terminal.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import analytics2.ErrorCode
import co.edvin.yaakj.R
import kotlinx.coroutines.CoroutineScope
import live.hms.video.error.HMSException
import app.constants.AppLogger

class ErrorHandlerCoroutine(private val error: HMSException, private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLogger.log("HMSLiveClassActivity", ("HMS Session Error ${error.message}"))
        activity.handleHmsError(error, ErrorCode.HMS_STANDARD_ERR)
        // The default message embeds the numeric code, and the 400 branch and the terminal
        // fallback show it unchanged.
        var errorMessage = activity.getString(R.string.label_live_session_connectivity_error, error.code.toString())
        when (error.code) {
            // Errors after which the user has to rejoin the session
            6000, 6002, 6004, 6008, 4001, 4002, 4003, 4004, 4005 -> {
                errorMessage = activity.getString(R.string.rejoin_session)
                activity.setRetryVisible(false)
                activity.setSessionActive(false)
                activity.mLiveSessionViewModel.setErrorMessage(errorMessage)
                activity.finishSession()
                return
            }
            400 -> {
                activity.setRetryVisible(false)
                activity.setSessionActive(false)
                activity.mLiveSessionViewModel.setErrorMessage(errorMessage)
                activity.finishSession()
                return
            }
            // The session is marked inactive but finishSession is not called, and only the tutor
            // gets the retry control.
            1003 -> {
                activity.setSessionActive(false)
                if (activity.isTutor()) {
                    activity.setRetryVisible(true)
                    activity.showError(errorMessage)
                }
                else {
                    activity.setRetryVisible(false)
                    errorMessage = activity.getString(R.string.network_slow_error_student)
                    // The code is appended in parentheses, e.g. code 1003 gives the slow-network
                    // text followed by (1003).
                    activity.mLiveSessionViewModel.setErrorMessage("${errorMessage}" + "(" + "${error.code}" + ")")
                }
                return
            }
        }

        // Non-terminal errors with other codes leave the session running after the report above.
        if (error.isTerminal) {
            activity.setRetryVisible(false)
            activity.setSessionActive(false)
            activity.mLiveSessionViewModel.setErrorMessage(errorMessage)
            activity.finishSession()
        }
    }
}

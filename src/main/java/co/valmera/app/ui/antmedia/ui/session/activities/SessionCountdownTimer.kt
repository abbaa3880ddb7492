/*
 * Runs a session countdown at one-second ticks and posts each tick's remaining and elapsed
 * milliseconds to the view model. When it finishes, it clears the activity's active flag and posts
 * Finished.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.os.CountDownTimer
import events.CountdownState

class SessionCountdownTimer(
    private val totalMillis: Long,
    private val activity: HMSLiveClassActivity,
) : CountDownTimer(totalMillis, 1_000) {
    override fun onFinish() {
        activity.setCountdownActive(false)
        activity.mLiveSessionViewModel.postCountdownState(CountdownState.Finished)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Elapsed time is total minus remaining, so 60000 total with 45000 left gives 15000.
        activity.mLiveSessionViewModel.postCountdownState(
            CountdownState.Tick(
                millisUntilFinished,
                totalMillis - millisUntilFinished
            )
        )
    }
}

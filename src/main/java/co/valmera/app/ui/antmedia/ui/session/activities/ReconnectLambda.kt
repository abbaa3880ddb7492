/*
 * Reconnect callback that starts the activity's timed task with the given message and duration and
 * the code 108.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

class ReconnectLambda(
    private val activity: HMSLiveClassActivity,
    private val message: String,
    private val duration: Int
) : () -> Unit {
        override fun invoke() {
            // The running check keeps repeated reconnect signals from starting a second timed task
            // while one is active.
            if (!activity.isTimedTaskRunning()) {
                activity.startTimedTask(message, duration, 108)
            }
        }
}

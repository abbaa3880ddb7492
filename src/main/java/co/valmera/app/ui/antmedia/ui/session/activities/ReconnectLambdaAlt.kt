/*
 * Reconnect callback that, like ReconnectLambda, starts the timed task with code 108 only when
 * none is running.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

class ReconnectLambdaAlt(
    private val activity: HMSLiveClassActivity,
    private val message: String,
    private val duration: Int
) : () -> Unit {
    override fun invoke() {
        if (!activity.isTimedTaskRunning()) {
            activity.startTimedTask(message, duration, 108)
        }
    }
}

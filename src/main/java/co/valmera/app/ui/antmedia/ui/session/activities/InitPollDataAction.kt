/*
 * Runs as a suspend action. Once a poll has started, it clears the activity's poll options and
 * stores the poll duration in milliseconds. It then marks the poll active in the RTC manager and
 * launches the poll through the view model.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import kotlinx.coroutines.CoroutineScope

class InitPollDataAction(
    private val isPollStarted: Boolean,
    private val activity: HMSLiveClassActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isPollStarted) {
            activity.pollOptions = arrayListOf()
            // When pollData is null, only the options are reset. A duration of 45 becomes 45000
            // ms.
            activity.pollData?.let { data ->
                // Falls back to 60 seconds when the poll has no duration
                activity.pollDurationMillis = (data.duration ?: 60) * 1000L
                activity.rtcManager?.setPollActive(isActive = true)
                activity.mLiveSessionViewModel.launchPoll(pollData = activity.pollData, isSocket = true)
            }
        }
    }
}

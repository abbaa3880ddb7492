package app.syribex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Timing values are in milliseconds, as delay expects. For example, timeLeft 5000 and
 * countDownInterval 1000 tick at 5s, 6s, 7s and so on until the scope is cancelled.
 */
class CourseTimerCoroutine(
    private val timeLeft: Long,
    private val countDownInterval: Long,
    private val onTick: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    // Waits timeLeft, then ticks once, or every countDownInterval while the scope is active
    override suspend fun invoke(scope: CoroutineScope) {
        // The first tick never comes before timeLeft has passed, even when countDownInterval is
        // zero or negative.
        delay(timeLeft)
        // A zero or negative interval would make the loop below spin without pausing, so that case
        // fires exactly once and stops.
        if (countDownInterval <= 0) {
            onTick.invoke()
            return
        }
        // The check only runs between ticks, so after cancellation the pending delay throws and
        // ends the loop; onTick is never called after that.
        while (scope.isActive) {
            onTick.invoke()
            delay(countDownInterval)
        }
    }
}

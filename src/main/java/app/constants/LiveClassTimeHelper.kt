/*
 * Formats a countdown as minutes and seconds, and produces the countdown itself as a cold flow of
 * remaining milliseconds.
 */
package app.constants

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.seconds

object LiveClassTimeHelper {

    fun formatDuration(millis: Long): String {
        if (millis < 0) return "0sec"

        // Minutes are not wrapped: 3,725,000 ms is 62 min 5 s, shown as "62min: 05sec".
        val seconds = (millis / 1000) % 60
        val minutes = millis / (1000 * 60)

        return String.format("%02dmin: %02dsec", minutes, seconds)
    }

    /**
     * Emits the start value, then one value per second reduced by 1000, and emits -1 once it
     * reaches zero or below. For example, 2500 yields 2500, 1500, 500, -1.
     */
    fun startTimer(remainingMillis: Long): Flow<Long> = flow {
        var timeLeft = remainingMillis
        emit(timeLeft)
        while (true) {
            delay(1.seconds)
            timeLeft -= 1000
            if (timeLeft <= 0) break
            emit(timeLeft)
        }
        emit(-1L) // Signal expiration
    }
}

package events

/**
 * The state of a live poll's countdown: a tick with the time left and elapsed, or finished.
 */
sealed class CountdownState {
    /**
     * Both values are in milliseconds.
     */
    data class Tick(val millisLeft: Long, val elapsedMillis: Long) : CountdownState()

    /**
     * A single object, because a finished countdown carries no data.
     */
    object Finished : CountdownState()
}

/*
 * Receives attempt counts and test timer start and end from a host.
 */
package app.dialog

interface FreeTestCallback {
    fun onAttemptsConfirmed(attempts: String)
    fun onTimerStarted(attempts: String,testTime:Long)
    fun onTimerEnded(attempts: String,diff:Long)
}

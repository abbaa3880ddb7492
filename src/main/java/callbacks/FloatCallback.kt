package callbacks

/**
 * Simple float callback
 */
interface FloatCallback {
    /**
     * Receives one float value from the caller.
     */
    fun accept(param: Float)
}

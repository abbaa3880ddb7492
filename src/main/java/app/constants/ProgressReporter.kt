/*
 * A Runnable that hands a whole-number percent of current over total to an optional listener.
 */
package app.constants

import app.dialog.callback.AttachmentCallback

class ProgressReporter(
    @JvmField val current: Long,
    @JvmField val total: Long,
    @JvmField val listener: AttachmentCallback?,
) :
    Runnable {

    override fun run() {
        // Multiplying before dividing keeps precision: 50 of 200 gives 5000/200 = 25, whereas
        // 50/200 first would give 0. A zero total throws ArithmeticException.
        val progress = 100 * current / total
        listener?.onIdSelected(progress)
    }
}

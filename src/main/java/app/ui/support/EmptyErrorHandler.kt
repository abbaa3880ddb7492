/*
 * An error handler that accepts any Throwable and does nothing with it.
 */
package app.ui.support

object EmptyErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Ignoring
    }
}

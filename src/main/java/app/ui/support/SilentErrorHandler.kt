/*
 * Takes any Throwable and discards it, with no logging or rethrow.
 */
package app.ui.support

object SilentErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}

/*
 * Throwable handler that only prints the stack trace it receives.
 */
package app.resources.ui

object StackTracePrinter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}

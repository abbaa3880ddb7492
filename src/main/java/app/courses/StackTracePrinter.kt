/*
 * Throwable handler, usable as a function value, that prints the stack trace.
 */
package app.courses

object StackTracePrinter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}

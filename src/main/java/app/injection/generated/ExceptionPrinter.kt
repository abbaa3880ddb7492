/*
 * Error handler function that prints any throwable's stack trace to standard error.
 */
package app.injection.generated

object ExceptionPrinter : Function1<Throwable, Unit> {

    override fun invoke(
        throwable: Throwable
    ) = throwable.printStackTrace()
}

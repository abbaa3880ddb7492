/*
 * Another stack-trace printing handler, usable wherever a Throwable-to-Unit function is expected.
 */
package app.injection.generated

object ThrowablePrinter : Function1<Throwable, Unit> {
    override fun invoke(
        throwable: Throwable
    ) = throwable.printStackTrace()
}

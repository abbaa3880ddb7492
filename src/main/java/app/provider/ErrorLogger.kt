/*
 * Prints a throwable's stack trace and can be passed wherever a (Throwable) -> Unit is expected.
 */
package app.provider

object ErrorLogger : Function1<Throwable, Unit> {

    override operator fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}

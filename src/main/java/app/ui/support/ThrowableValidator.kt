/*
 * Takes a Throwable and ignores it, since its invoke body is empty.
 */
package app.ui.support

object ThrowableValidator : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}

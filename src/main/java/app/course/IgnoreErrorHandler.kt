/*
 * Throwable callback that ignores every error passed to it.
 */
package app.course

object IgnoreErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // no operation
    }
}

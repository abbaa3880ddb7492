/*
 * Shared no-op error callback: takes any Throwable and does nothing.
 */
package app.course

object EmptyErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}

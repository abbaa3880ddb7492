/*
 * Another stateless no-op callback that receives a Throwable and discards it.
 */
package app.course

object EmptyThrowableHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}

/*
 * A Throwable handler that only prints each error's stack trace.
 */
package app.di.session

internal object ErrorLogAction : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}

/*
 * Function object that prints the stack trace of any throwable passed in.
 */
package app.batches

object StackTraceLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}

/*
 * A function object that prints any throwable's stack trace when invoked.
 */
package notices

object StackTraceLogger : Function1<Throwable, Unit> {
    override fun invoke(obj: Throwable) {
        obj.printStackTrace()
    }
}

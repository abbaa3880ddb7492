/*
 * Error handler that only prints the throwable's stack trace.
 */
package app.freeresources

object `StackTraceLogger` : Function1<Throwable, Unit> {
  override fun invoke(error: Throwable) {
    error.printStackTrace()
  }
}

/*
 * Forwards any throwable to ErrorLogger, wrapped in a new Exception that carries only its message.
 */
package app.syribex

import app.constants.ErrorLogger

object ExceptionLogger : Function1<Throwable, Unit> {
    override fun invoke(exception: Throwable) {
        ErrorLogger.logException(Exception(exception.message))
    }
}

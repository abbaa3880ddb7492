/*
 * A contract for reporting an exception along with a descriptive message.
 */
package app.network.logging

interface ErrorLogger {
    fun log(e: Exception, message: String)
}

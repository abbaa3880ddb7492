/*
 * An Error whose cause is the given exception, or none when null.
 */
package app.mvp

class WrappedError(e: Exception? = null) : Error(e)

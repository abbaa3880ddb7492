/*
 * An Error that keeps its exception both as cause and as a property.
 */
package app.mvp

class WrappedException(val exception: Exception? = null) : Error(exception)

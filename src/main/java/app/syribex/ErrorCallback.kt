/*
 * Declares one callback, onError3, which takes no arguments and returns nothing.
 */
package app.syribex

interface ErrorCallback {
    fun onError3()
}

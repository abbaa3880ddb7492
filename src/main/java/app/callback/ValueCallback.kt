/*
 * Contract for receiving key-value pairs, a completion signal, and string resolution.
 */
package app.callback

interface ValueCallback {
    fun onValue(key: String, value: String)
    fun onDone()
    fun resolve(input: String): String
}

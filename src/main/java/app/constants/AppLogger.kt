/*
 * Static wrappers over android.util.Log at debug, info, error and verbose level; @JvmStatic lets
 * Java call them without going through the object instance.
 */
package app.constants

import android.util.Log

/**
 * The app's log lines, under the tag each caller gives; a null message is logged as "null".
 */
object AppLogger {

    @JvmStatic
    fun d(tag: String?, message: String?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun i(tag: String?, message: String?) {
        Log.i(tag, message.toString())
    }

    @JvmStatic
    fun e(tag: String?, message: String?) {
        Log.e(tag, message.toString())
    }

    /** A plain verbose line, for traces that are not errors. */
    @JvmStatic
    fun log(tag: String?, message: String?) {
        Log.v(tag, message.toString())
    }
}

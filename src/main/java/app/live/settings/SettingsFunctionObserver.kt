/*
 * Wraps a Kotlin function as a LiveData observer that takes any value and passes it on unchanged.
 */
package app.live.settings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SettingsFunctionObserver(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Two wrappers count as equal when they hold the same function, so passing a new wrapper still
     * matches a registered one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}

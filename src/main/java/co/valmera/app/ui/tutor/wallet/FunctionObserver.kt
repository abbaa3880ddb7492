/*
 * Turns a Kotlin function into a lifecycle Observer whose onChanged simply calls it.
 */
package co.valmera.app.ui.tutor.wallet

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to a function; equality follows the wrapped function.
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            // A match needs the other object to be an Observer and a FunctionAdapter whose
            // delegate equals this one's; hashCode uses the same delegate so the two stay
            // consistent.
            return getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

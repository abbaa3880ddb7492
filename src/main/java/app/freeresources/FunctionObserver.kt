/*
 * Adapts a Kotlin function to a LiveData Observer; equality and hash follow the wrapped function,
 * so two wrappers around the same function count as one observer when added or removed.
 */
package app.freeresources

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: Function1<T?, Unit>) : Observer<T>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  override fun equals(other: Any?): Boolean {
    return (other is Observer<*>) && (other is FunctionAdapter) &&
            getFunctionDelegate() == other.getFunctionDelegate()

  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }

  override fun onChanged(t: T) {
    function.invoke(t)
  }
}

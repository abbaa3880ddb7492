/*
 * Turns a one-argument function into a LiveData Observer that hands every changed value to it.
 */
package app.attachment.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
   override fun onChanged(value: T) {
      function.invoke(value)
   }

   override fun getFunctionDelegate(): Function<*> = function

   /**
    * Matches any Observer that is also a FunctionAdapter with an equal delegate, so two wrappers
    * of one function compare equal.
    */
   override fun equals(other: Any?): Boolean {
      return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate() else false
   }

   override fun hashCode(): Int {
      return getFunctionDelegate().hashCode()
   }
}

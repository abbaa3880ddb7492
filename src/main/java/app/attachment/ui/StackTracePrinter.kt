/*
 * Function object that prints any Throwable's stack trace when invoked.
 */
package app.attachment.ui

import kotlin.jvm.internal.Lambda

object StackTracePrinter : Lambda<Unit>(1), Function1<Throwable, Unit> {
   override fun invoke(obj: Throwable) {
      obj.printStackTrace()
   }
}

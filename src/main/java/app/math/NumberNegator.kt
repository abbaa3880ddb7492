/*
 * Negates numbers by multiplying by -1 and returns Floats, so 3 gives -3.0 and 0 gives -0.0. It
 * also maps an Int to one of two WelleNiaAdapterCallback options, with each outer method
 * forwarding to a helper.
 */
package app.math

import app.cards.WelleNiaAdapterCallback

object NumberNegator {
  fun negateIntAsFloat(value: Int): Float = negateIntValue(value)

  fun negateFloatAsFloat(value: Float): Float = negateFloatValue(value)

  fun resolveIntOption(value: Int): Int = resolveIntChoice(value)

  // Zero selects the first option, any other value the second.
  fun resolveIntChoice(value: Int): Int =
    if (value == 0) WelleNiaAdapterCallback.options.first() else WelleNiaAdapterCallback.options.second()

  fun negateIntValue(value: Int): Float = value.toFloat() * -1

  fun negateFloatValue(value: Float): Float = value * -1f
}

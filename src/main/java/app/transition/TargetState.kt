/*
 * Pairs an initial value with a target value; either one may be null.
 */
package app.transition

data class TargetState<T>(val initial: T?, val target: T?)

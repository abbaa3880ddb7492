/*
 * Every function is a single delegation to an extension in this package and adds no logic, so
 * results, null handling and side effects are exactly those of the extension it calls. Changing an
 * extension changes its wrapper too.
 */
package app.payment.di

import android.view.View

/*
 * The same checks as the extensions in ExtensionsKt and ViewExtensionsKt, for the callers that
 * pass the value as an argument, e.g. isYes(flag) for flag.isYes().
 */

fun isYes(value: Int?): Boolean = value.isYes()

fun isNo(value: Int?): Boolean = value.isNo()

fun isTrue(value: Boolean?): Boolean = value.isTrue()

fun isFalseOrNull(value: Boolean?): Boolean = value.isFalseOrNull()

fun isNotEmpty(value: String?): Boolean = value.isNotEmpty()

fun isNotBlank(value: String?): Boolean = value.isNotBlank()

fun isYesString(value: String?): Boolean = value.isYesString()

fun isInvalid(value: Int?): Boolean = value.isInvalid

fun isNotInvalid(value: Int?): Boolean = value.isNotInvalid

fun isGuestOrInvalid(value: Int): Boolean = value.isGuestOrInvalid()

/**
 * This overloads the Int? form for Long? values. Kotlin picks the overload by argument type, and
 * each one reads the isNotInvalid property for its own type.
 */
fun isNotInvalid(value: Long?): Boolean = value.isNotInvalid

fun isGreaterThan(firstValue: Int?, other: Int): Boolean = firstValue.isGreaterThan(other)

fun toZeroFlag(value: Int?): Int = value.toZeroFlag()

fun visibilityOf(visible: Boolean?): Int = visible.visibleOrGone()

fun makeVisible(view: View) = view.show()

fun makeGone(view: View) = view.hide()

fun makeInvisible(view: View) = view.invisible()

fun base64Decode(value: String?): String? = value.decodeBase64()

fun invisibleUnlessTrue(visible: Boolean?): Int = visible.visibleOrInvisible()

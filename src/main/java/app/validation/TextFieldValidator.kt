/*
 * Decides whether a view holds sensitive input, such as a password, card number, phone number or
 * email. isSensitiveField joins the individual checks with a short-circuit OR. Each check first
 * asks CrashShieldHandler whether the validator is flagged as crashing, and if so returns false.
 * Any Throwable is passed to CrashShieldHandler and turned into false, so a failing check reads as
 * "not sensitive".
 */
package app.validation

import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.facebook.appevents.codeless.internal.ViewHierarchy
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

  object TextFieldValidator {
    @JvmStatic
    fun isSensitiveField(textView: View): Boolean {
        if (CrashShieldHandler.isObjectCrashing(TextFieldValidator::class.java)) return false

        try {

            if (textView is TextView) {
                // The checks stop at the first true, so later ones, such as the email regex, run
                // only when the earlier ones fail.
                return isPasswordField(textView) ||
                        isValidCardNumber(textView) ||
                        isNumberPasswordField(textView) ||
                        isVisiblePasswordField(textView) ||
                        isPhoneField(textView) ||
                        isEmailField(textView)
            }

            return false
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, TextFieldValidator::class.java)
            return false
        }
    }

    fun isValidCardNumber(textView: TextView): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) return false

        try {
            val card: String = ViewHierarchy.getTextOfView(textView)
            // Only whitespace is stripped. Any other non-digit character ends the walk with false.
            val cleanNumber: String = card.replace("\\s".toRegex(), "")
            val length: Int = cleanNumber.length
            if (length >= 12 && length <= 19) {
                // Luhn checksum, walking the digits from the right
                var total = 0
                var shouldDouble = false
                var i = length - 1
                while (i >= 0) {
                    val digitStr = cleanNumber[i]
                    if (digitStr.isDigit()) {
                        val digit: Int = digitStr.digitToInt()
                        // A doubled value above 9 becomes it % 10 + 1, which equals subtracting 9.
                        // For example, 7 doubles to 14, which becomes 5.
                        total += if (shouldDouble) (digit * 2).let {
                            if (it > 9) it % 10 + 1 else
                                it
                        } else digit
                    } else {
                        return false
                    }

                    shouldDouble = !shouldDouble
                    i--
                }
                // For example, "4111 1111 1111 1111" has 16 digits. The 4 doubles to 8, seven
                // doubled 1s add 14, and eight single 1s add 8. The total is 30, so the check
                // passes.
                return total % 10 == 0
            }
            return false
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return false
        }
    }

    fun isEmailField(textView: TextView): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) return false

        try {
            // inputType is compared by exact equality, so a value with other bits set does not
            // match here and falls through to the text check.
            if (textView.inputType == 0x00000020) return true
            val text = ViewHierarchy.getTextOfView(textView)
            // The text must be non-empty and match Patterns.EMAIL_ADDRESS as a whole.
            return text?.isNotEmpty() == true && Patterns.EMAIL_ADDRESS.matcher(text).matches()
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return false
        }
    }

    fun isPasswordField(textView: TextView): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) return false

        try {
            // The transformation check also catches fields masked as passwords whatever their
            // inputType.
            return textView.inputType == 0x00000080 ||
                    textView.transformationMethod is android.text.method.PasswordTransformationMethod
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return false
        }
    }

    fun isNumberPasswordField(textView: TextView): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) return false
        try {
            // Like the other inputType checks, this passes only when the whole value equals the
            // constant.
            return textView.inputType == 0x00000060
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return false
        }
    }

    fun isPhoneField(textView: TextView): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) return false
        try {
            return textView.inputType == 0x00000003
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return false
        }
    }

    fun isVisiblePasswordField(textView: TextView): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) return false
        try {
            return textView.inputType == 0x00000070
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return false
        }
    }
}

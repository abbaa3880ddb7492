/*
 * Gathers small, independent Kotlin extension helpers. They cover null-tolerant checks on strings,
 * booleans and integers against the app's tri-state and role constants, view visibility and sizing
 * shortcuts, text styling, Base64 helpers, and the conversion of Retrofit failures into the app's
 * RetrofitException. None of them keeps shared state. Many accept a null receiver and return a
 * fixed fallback such as false, 0, "0:00" or GONE instead of throwing. The JvmName annotation
 * fixes the class name that Java callers use for these top-level functions.
 */
@file:JvmName("ExtensionsKt")

package app.payment.di

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.common.view.LoadingButton
import co.edvin.yaakj.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import com.google.gson.JsonObject
import duration.TimeFormatter
import java.io.IOException
import kotlin.math.pow
import kotlin.math.roundToLong
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import app.config.UrlProvider
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ErrorLogger
import app.constants.ViewUtils

/**
 * Only the three YouTube player type strings match exactly; null gives false.
 */
fun String?.isYoutubeType(): Boolean =
    this != null &&
            (contentEquals(AppUtils.VideoPlayerType.YOUTUBE_NEW.type) ||
                    contentEquals(AppUtils.VideoPlayerType.YOUTUBE_HTML.type) ||
                    contentEquals(AppUtils.VideoPlayerType.YOUTUBE_EXO.type))

/* ---------- Boolean / State ---------- */

fun Boolean?.isTrue() = this == true
fun Boolean?.isFalse() = this == false
/**
 * Unlike isFalse, null counts here, so null gives true.
 */
fun Boolean?.isFalseOrNull() = this != true

/* ---------- Null / Blank Checks ---------- */

fun String?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()
fun String?.isNotEmpty(): Boolean = this != null && this.length > 0
/**
 * Whitespace-only text counts as blank, e.g. "  " trims to empty and gives true.
 */
fun String?.isBlank(): Boolean = this == null || this.trim().isEmpty()
fun String?.isNotBlank(): Boolean = this != null && this.trim().length > 0

/* ---------- AppConstants Tri-State ---------- */

val Int?.isInvalid: Boolean get() = this == null || this == AppConstants.TriState.INVALID.value
/**
 * For null, isNotInvalid is false while isInvalid is true, so the two always disagree.
 */
val Int?.isNotInvalid: Boolean get() = this != null && this != AppConstants.TriState.INVALID.value
val Long?.isInvalid: Boolean get() = this == null || this == AppConstants.TriState.INVALID.value.toLong()
val Long?.isNotInvalid: Boolean get() = this != null && this != AppConstants.TriState.INVALID.value.toLong()
// The same checks in the call form some callers use
@JvmName("isInvalidCall") fun Int?.isInvalid(): Boolean = isInvalid
@JvmName("isNotInvalidCall") fun Int?.isNotInvalid(): Boolean = isNotInvalid
/**
 * The Long form can reuse the Int form's JVM name because the parameter type differs. The rename
 * only keeps each function from clashing with the property getter of the same name.
 */
@JvmName("isInvalidCall") fun Long?.isInvalid(): Boolean = isInvalid
@JvmName("isNotInvalidCall") fun Long?.isNotInvalid(): Boolean = isNotInvalid

/**
 * Null is never greater, so null isGreaterThan -5 is false.
 */
infix fun Int?.isGreaterThan(value: Int): Boolean {
    return this != null && this > value
}

fun Int?.isYes(): Boolean = this != null && this == AppConstants.TriState.YES.value
fun Int?.isNo(): Boolean = this != null && this == AppConstants.TriState.NO.value
/**
 * Only YES maps to true; NO, INVALID, any other value and null all give false.
 */
fun Int?.asBoolean(): Boolean = isYes()
/**
 * Compares against the decimal text of the YES value, so padded or signed text does not match.
 */
fun String?.isYesString(): Boolean = this != null && this == AppConstants.TriState.YES.value.toString()
fun String?.isNoString(): Boolean = this != null && this == AppConstants.TriState.NO.value.toString()

/**
 * Null becomes INVALID rather than NO.
 */
fun Boolean?.toTriStateValue(): Int = when (this) {
    true -> AppConstants.TriState.YES.value
    false -> AppConstants.TriState.NO.value
    else -> AppConstants.TriState.INVALID.value
}

// 1 when the value is exactly 0, otherwise 0
fun Int?.toZeroFlag(): Int = if (this == 0) 1 else 0

/* ---------- User Role Helpers ---------- */

fun Int.isGuestOrTutor(): Boolean =
    this == AppConstants.UserRole.GUEST.value || this == AppConstants.UserRole.TUTOR.value

/**
 * The receiver is a role, yet it is also compared against the tri-state INVALID value.
 */
fun Int.isGuestOrInvalid(): Boolean =
    this == AppConstants.UserRole.GUEST.value || this == AppConstants.TriState.INVALID.value

/* ---------- Comparisons ---------- */

infix fun Int.differs(other: Int) = this != other

/* ---------- Regex ---------- */

fun String?.isAccepted(regex: Regex?): Boolean {
    // Null or empty text fails before the regex runs, so a pattern that matches the empty string
    // still returns false here.
    return isNotEmpty() &&
            (regex != null && this?.let { regex.matches(it) } == true)
}

/* ---------- Number Validation ---------- */

fun String?.isTenDigitNumber(): Boolean {
    // Digit checking uses Character.isDigit, so ten digits from other scripts also pass.
    return this != null &&
            this.length == 10 &&
            this.isDigitsOnly()
}

fun CharSequence?.isDigitsOnly(): Boolean {
    if (this == null) {
        return false
    }
    val length = length
    var index = 0
    while (index < length) {
        // Steps by code point, so a surrogate pair is tested as one character and the index
        // advances by one or two.
        val codePoint = Character.codePointAt(this, index)
        if (!Character.isDigit(codePoint)) {
            return false
        }
        index += Character.charCount(codePoint)
    }
    // An empty sequence reaches here and counts as digits only.
    return true
}

/**
 * Null or empty input is rejected before the platform email pattern is tried.
 */
fun CharSequence?.isValidEmail(): Boolean =
    !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Shifts the decimal point, then rounds to the nearest long, e.g. 1.25 with 1 decimal gives 12.5,
 * which rounds to 13. NaN makes roundToLong throw.
 */
fun Double.scaleToLong(decimals: Int): Long = (this * 10.0.pow(decimals)).roundToLong()

/* ---------- Views ---------- */

fun View.show() {
    // Visibility is assigned only when it changes, so repeated calls do nothing.
    if (visibility differs View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.hide() {
    if (visibility differs View.GONE) {
        visibility = View.GONE
    }
}

fun View.invisible() {
    if (visibility differs View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.shake() {
    // The shake animation is loaded again on each call and started on this view.
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_shake))
}

fun View.setHeightInDp(dp: Float) {
    // A view with no layout params yet is left unchanged.
    val params = layoutParams ?: return
    params.height = ViewUtils.dpToPx(dp)
    // Reassigning the params makes the view pick up the new height.
    layoutParams = params
}

fun Boolean?.visibleOrGone(): Int = if (this == true) View.VISIBLE else View.GONE
fun Boolean?.visibleOrInvisible(): Int = if (this == true) View.VISIBLE else View.INVISIBLE
/**
 * The mapping is inverted: true hides the view, while false or null shows it.
 */
fun Boolean?.goneIfTrue(): Int = if (this == true) View.GONE else View.VISIBLE

/** VISIBLE for true, GONE for false or null. */
fun Boolean?.visibilityOf(): Int = visibleOrGone()

val Boolean?.visibilityOf: Int get() = visibleOrGone()

fun View.makeVisible() = show()

fun View.makeGone() = hide()

fun View.makeInvisible() = invisible()

/** VISIBLE for true, INVISIBLE for false or null. */
val Boolean?.invisibleUnlessTrue: Int get() = visibleOrInvisible()

/**
 * The converted value is truncated toward zero, e.g. 3 dp at density 1.5 gives 4.5 and returns 4.
 * A null value or a null context gives 0.
 */
fun Int?.dpToPx(context: Context?): Int {
    if (this != null && context != null) {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }
    return 0
}

/**
 * Resolves references, then reads the value's data field as a complex number and returns its
 * numeric part without scaling it to the display.
 */
fun Resources.getFloatValue(id: Int): Float {
    val value = TypedValue()
    getValue(id, value, true)
    return TypedValue.complexToFloat(value.data)
}

/**
 * Returns whether the input method reported hiding the keyboard; a null view, a missing service or
 * a thrown exception gives false.
 */
fun View?.hideKeyboard(): Boolean {
    if (this == null) {
        return false
    }
    var hidden = false
    try {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (manager != null) {
            hidden = manager.hideSoftInputFromWindow(windowToken, 0)
        }
    } catch (e: Exception) {
        ErrorLogger.logException(e)
    }
    return hidden
}

fun LoadingButton.setLoadingState(isLoading: Boolean) {
    showLoading(isLoading)
}

/**
 * By default the whole string is bolded. Indices outside the text make setSpan throw.
 */
fun TextView.setBoldText(text: String, start: Int = 0, end: Int = text.length) {
    val builder = SpannableStringBuilder(text)
    builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = builder
}

/* ---------- Text ---------- */

@SuppressLint("DefaultLocale")
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { it.lowercase().replaceFirstChar { c -> c.titlecase() } }

/**
 * A null iterable yields the literal text "null", and null elements also appear as "null".
 */
fun Iterable<Any?>?.joinWith(delimiter: CharSequence): String =
    this?.joinToString(delimiter) ?: "null"

/**
 * Only the first occurrence is bolded, and matching is case-sensitive.
 */
fun String.boldMatch(searchString: String): SpannableString {
    val spannable = SpannableString(this)
    val start = indexOf(searchString)
    // no span when the search text is not present
    if (start >= 0) {
        val end = searchString.length + start
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}

/**
 * The value is in milliseconds and is divided into float seconds before formatting, e.g. 90500
 * becomes 90.5. Null or a negative value shows 0:00.
 */
fun Long?.toDurationText(): String =
    if (this != null && this >= 0L) TimeFormatter.formatDuration(this / 1000.0f) else "0:00"

/**
 * Decodes with the default flags and builds the string in the platform charset; malformed input
 * throws IllegalArgumentException.
 */
fun String?.decodeBase64(): String? =
    this?.let { String(Base64.decode(it, Base64.DEFAULT)) }

/**
 * Default encoding wraps long output with line breaks; trim removes only the outer whitespace, so
 * inner breaks stay.
 */
fun String?.encodeBase64(): String? =
    this?.let { Base64.encodeToString(it.toByteArray(), Base64.DEFAULT).trim() }

// true when decoding and re-encoding gives back the same text
fun String?.isBase64(): Boolean {
    if (this == null) {
        return false
    }
    return try {
        // Round-trip check; re-encoding uses no line wrapping, so inputs
        // with line breaks fail.
        decodeBase64()?.let { Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP) } == this
    } catch (e: IllegalArgumentException) {
        // Malformed input makes decodeBase64 throw, and that counts as not Base64.
        false
    }
}

/**
 * Appends with a bare ampersand, so the text needs an existing query part for the result to stay a
 * valid query.
 */
fun String?.appendNewPaymentFlow(): String? =
    this?.let { it + "&isNewPaymentFlow=0" }

/**
 * The flag value is read from a string resource through the application context.
 */
fun String?.appendIsApk(): String? =
    this?.let { it + "&is_apk=" + ValmeraApplication.context.getString(R.string.is_apk) }

/* ---------- Context ---------- */

fun Context.showToast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    // A null message shows no toast.
    if (message != null) {
        Toast.makeText(this, message, duration).show()
    }
}

// Relaunches the splash screen as a fresh task with the kill action
fun Context.restartApp() {
    val intent = Intent(this, KSplashActivity::class.java)
    intent.action = "ACTION_KILL"
    // CLEAR_TASK takes effect only together with NEW_TASK; combined, they finish every activity in
    // the old task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}

/* ---------- WebView ---------- */

fun WebView?.updateBuildInfo() {
    // A null WebView is ignored.
    if (this != null) {
        val buildInfo = JsonObject()
        buildInfo.addProperty("appVersion", UrlProvider.getAppVersion())
        buildInfo.addProperty("apiVersion", UrlProvider.getApiVersion())
        buildInfo.add("deviceInfo", JsonObject().apply {
            addProperty("brand", Build.BRAND)
            addProperty("model", Build.MODEL)
            addProperty("sdk", Build.VERSION.SDK_INT)
            addProperty("deviceId", ValmeraApplication.getFingerprintId())
        })
        // The JSON text is wrapped in single quotes, so the page's function receives it as a
        // string argument.
        loadUrl("javascript:updateBuildInfo('$buildInfo')")
    }
}

/* ---------- Network Errors ---------- */

fun Throwable?.toRetrofitException(retrofit: Retrofit?): RetrofitException {
    // HTTP status 500 and above becomes a server error; other HTTP codes keep the response and the
    // request url.
    if (this is HttpException) {
        val response = response()
        if (code() >= 500) {
            return RetrofitException.serverError(this, "${code()} Internal Server Error")
        }
        return RetrofitException.httpError(
            response?.raw()?.request?.url?.toString(),
            response,
            retrofit
        )
    }
    // I/O failures map to network errors; anything else, including a null throwable, is treated as
    // unexpected.
    if (this is IOException) {
        return RetrofitException.networkError(this)
    }
    return RetrofitException.unexpectedError(this)
}

/**
 * Returns null only for a successful response, and a null response becomes an unexpected error.
 */
fun <T> Response<T>?.toRetrofitErrorOrNull(retrofit: Retrofit? = null): RetrofitException? =
    if (this != null && isSuccessful) {
        null
    } else if (this == null) {
        RetrofitException.unexpectedError(Exception("Initilisation Exception"))
    } else {
        RetrofitException.httpError(raw().request.url.toString(), this, retrofit)
    }

/* ---------- Flow ---------- */

fun <T> LifecycleOwner.safeCollectFlow(
    flow: Flow<T>,
    result: (T) -> Unit
) {
    // Collection runs in the lifecycle scope, so it is cancelled when the owner is destroyed but
    // keeps running while the owner is stopped.
    lifecycleScope.launch {
        flow.collect { result(it) }
    }
}

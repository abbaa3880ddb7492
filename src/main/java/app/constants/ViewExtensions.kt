/*
 * Thin Kotlin wrappers that forward their arguments unchanged to ViewUtils, ErrorLogger or
 * DateUtils2, mostly by making the view or drawable the receiver. JvmName makes Java callers see
 * these functions on a class named ViewExtensions.
 */
@file:JvmName("ViewExtensions")

package app.constants

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/*
 * The ViewUtils helpers in the form Kotlin callers use them: as extensions on the view they act on.
 */

fun TextView.setTextColorSafe(color: String?, defaultColor: String): Unit = ViewUtils.setTextColorSafe(this, color, defaultColor)

fun View.setBackgroundColorSafe(color: String?, defaultColor: String): Unit = ViewUtils.setBackgroundColorSafe(this, color, defaultColor)

/**
 * Unlike its neighbours this is not an extension: the drawable, view and colours are all plain
 * parameters, in ViewUtils' order.
 */
fun setBackgroundWithColor(drawable: Drawable?, view: View, color: String?, defaultColor: String): Unit =
    ViewUtils.setBackgroundWithColor(drawable, view, color, defaultColor)

fun Drawable.setDrawableColorFilter(color: Int): Unit = ViewUtils.setDrawableColorFilter(this, color)

/** A colour resource as "#RRGGBB" text. */
fun colorToHex(context: Context, colorId: Int): String = ViewUtils.colorToHex(context, colorId)

/**
 * Returns hex text, not a colour int, so its result cannot be passed where Android expects a
 * colour value.
 */
fun Context.color(colorId: Int): String = ViewUtils.colorToHex(this, colorId)

fun drawableSafe(drawableId: Int, context: Context): Drawable? = ErrorLogger.getResourceDrawable(drawableId, context)

fun ImageView.loadImage(url: String?, placeholder: Drawable?): Unit = ViewUtils.loadImage(this, url, placeholder)

fun ImageView.loadImageWithPlaceholder(url: String?, placeholder: Drawable?): Unit = ViewUtils.loadImageWithPlaceholder(this, url, placeholder)

fun ImageView.loadImageWithFallback(url: String?, defaultImageRes: Int?): Unit = ViewUtils.loadImageWithFallback(this, url, defaultImageRes)

fun ImageView.loadUniversalImage(url: String?): Unit = ViewUtils.loadUniversalImage(this, url)

/**
 * Delegates the check to DateUtils2.matchesQuery; both arguments may be null.
 */
fun isMatch(text: String?, query: String?): Boolean = DateUtils2.matchesQuery(text, query)

fun logError(e: Exception): Unit = ErrorLogger.logException(e)

/**
 * Does the same as logError, with the exception as the receiver.
 */
fun Exception.logException(): Unit = ErrorLogger.logException(this)

package app.payment.di

import android.view.View
import android.widget.TextView

/**
 * Each click runs block; a new call replaces the previous listener.
 */
fun View.setClickAction(block: () -> Unit) {
    setOnClickListener { block() }
}

/** VISIBLE for true, GONE for false or null. */
fun Boolean?.visibilityOf(): Int = visibleOrGone()

val Boolean?.visibilityOf: Int get() = visibleOrGone()

fun View.makeVisible() = show()

fun View.makeGone() = hide()

fun View.makeInvisible() = invisible()

fun TextView.setCountText(countText: String) {
    text = countText
}

/** VISIBLE for true, INVISIBLE for false or null. */
val Boolean?.invisibleUnlessTrue: Int get() = visibleOrInvisible()

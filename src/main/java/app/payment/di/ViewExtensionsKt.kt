/*
 * Two thin view helpers: one runs a lambda on click, the other sets a text view's text.
 */
package app.payment.di

import android.view.View
import android.widget.TextView

fun View.setClickAction(block: () -> Unit) {
    setOnClickListener { block() }
}

fun TextView.setCountText(countText: String) {
    text = countText
}

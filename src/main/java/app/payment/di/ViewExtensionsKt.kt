package app.payment.di

import android.view.View

/**
 * Each click runs block; a new call replaces the previous listener.
 */
fun View.setClickAction(block: () -> Unit) {
    setOnClickListener { block() }
}

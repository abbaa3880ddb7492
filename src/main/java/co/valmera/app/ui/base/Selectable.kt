/*
 * Selection lists read the display text and the id through these two methods.
 */
package co.valmera.app.ui.base

import android.os.Parcelable

/**
 * A row that a selection list shows by name and remembers by id; it travels in intents and
 * arguments, so it is Parcelable.
 */
interface Selectable : Parcelable {

    /**
     * The id can be null, so lists that remember picks by id must allow a row without one.
     */
    fun getItemId(): String?

    fun getItemName(): String?
}

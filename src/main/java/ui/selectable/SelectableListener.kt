/*
 * Callback that reports a selectable item's new checked state.
 */
package ui.selectable

import co.valmera.app.ui.base.Selectable

interface SelectableListener {
    fun onSelectionChanged(selectable: Selectable, selected: Boolean)
}

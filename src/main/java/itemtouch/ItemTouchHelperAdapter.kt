/*
 * Callbacks that a drag helper makes on the list's adapter: onItemMove gets the dragged holder and
 * the target holder, and updateItemIndicator gets a holder that may be null.
 */
package itemtouch

import androidx.recyclerview.widget.RecyclerView

/**
 * A list that the user reorders by dragging: a drag reports each move, and the adapter marks the
 * row the drag is over.
 */
interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: RecyclerView.ViewHolder, toPosition: RecyclerView.ViewHolder): Boolean

    fun updateItemIndicator(holder: RecyclerView.ViewHolder?, position: Int)
}

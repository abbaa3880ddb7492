/*
 * Adds horizontal spacing based on the adapter's item count. With three or more items, the first
 * item gets spacing only on its right, the last only on its left, and every middle item on both
 * sides. With exactly two items, the first gets right spacing and the second gets left spacing. A
 * single item, or an empty adapter, gets no offset.
 */
package app.ui.decor

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CountAwareSpacingDecoration(private val spacing: Int, context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        if (parent.adapter!!.itemCount > 2)
            when (itemPosition) {
                parent.adapter!!.itemCount - 1 -> {
                    outRect.left = spacing
                }
                0 -> {
                    outRect.right = spacing
                }
                else -> {
                    outRect.right = spacing
                    outRect.left = spacing
                }
            }
        else if (parent.adapter!!.itemCount == 2)
            when (itemPosition) {
                0 -> {
                    outRect.right = spacing
                }
                else -> {
                    outRect.left = spacing
                }
            }
    }
}

/*
 * Pads items by orientation. In a vertical list, the first item gets top spacing and every item
 * gets left and bottom spacing. In a horizontal list, a lone item gets no left or right spacing,
 * the first gets right spacing only, the last gets left spacing only, and middle items get both
 * sides. Every horizontal item also gets top and bottom spacing.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(private val spacing: Int, private val orientation: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.VERTICAL && parent.getChildAdapterPosition(view) == 0)
            outRect.top = spacing
        if (orientation == RecyclerView.HORIZONTAL) {
            if (parent.adapter != null && parent.adapter!!.itemCount == 1) {
                outRect.right = 0
                outRect.left = 0
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.right = spacing
            } else if (parent.adapter?.let { parent.getChildAdapterPosition(view) == it.itemCount - 1 } == true) {
                outRect.left = spacing
            } else if (parent.getChildAdapterPosition(view) != 0 && parent.adapter?.let { parent.getChildAdapterPosition(view) == it.itemCount - 1 } != true) {
                outRect.right = spacing
                outRect.left = spacing
            }

        }
        if (orientation == RecyclerView.VERTICAL)
            outRect.left = spacing
        else
            outRect.top = spacing
        outRect.bottom = spacing
    }
}

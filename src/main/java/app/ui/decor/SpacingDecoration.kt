/*
 * Gives every item right and bottom spacing plus cross-axis spacing, which is left when vertical
 * and top when horizontal. The first item additionally gets its leading edge: top when vertical,
 * left when horizontal.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(private val spacing: Int, private val orientation: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.VERTICAL && parent.getChildAdapterPosition(view) == 0)
            outRect.top = spacing
        if (orientation == RecyclerView.HORIZONTAL && parent.getChildAdapterPosition(view) == 0)
            outRect.left = spacing
        if (orientation == RecyclerView.VERTICAL)
            outRect.left = spacing
        else
            outRect.top = spacing
        outRect.bottom = spacing
        outRect.right = spacing
    }
}

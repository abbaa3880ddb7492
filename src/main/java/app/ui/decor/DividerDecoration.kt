/*
 * Draws a divider drawable under each item of a vertical list except the last. getItemOffsets
 * reserves the divider's intrinsic height below every item whose adapter position is not the final
 * one, and onDraw paints the divider into that gap.
 */
package app.ui.decor

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(val divider: Drawable) : RecyclerView.ItemDecoration() {

    /**
     * Reused for every child in onDraw instead of being allocated on each pass.
     */
    private val tempRect = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.setEmpty()
        } else {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        var left = 10
        var right: Int
        // With clipToPadding, the divider spans the padded width and drawing is clipped to the
        // padded area. save and restore undo the clip.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom)
        } else {
            right = parent.width - 10
        }
        val childCount = parent.childCount
        for (i in 0 until childCount - 1) {
            val child: View = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, tempRect)
            // Adding translationY keeps each divider with its moving child, e.g. a bottom of 300
            // and a 2px divider give bounds from 298 to 300.
            val bottom: Int = tempRect.bottom + Math.round(child.getTranslationY())
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }

        canvas.restore()
    }
}

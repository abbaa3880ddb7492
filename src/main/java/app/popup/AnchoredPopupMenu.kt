/*
 * Shows an inflated layout as a popup beside an anchor view and reports which direct child was
 * tapped. A tap calls listener.onItemClicked with the child's id, then dismisses, and the dismiss
 * listener calls listener.onDismiss, so both callbacks arrive in that order. The layout's root
 * must be a ConstraintLayout, since init and findChildById cast to it.
 */
package app.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.constants.ViewUtils

class AnchoredPopupMenu(@LayoutRes layoutRes: Int, val anchorView: View, val listener: ItemClickListener) {

    interface ItemClickListener {
        fun onItemClicked(@IdRes id: Int)
        fun onDismiss()
    }

    var popupWindow: PopupWindow? = null
    var contentView: View?

    init {
        val inflater = anchorView.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = inflater.inflate(layoutRes, null)
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow?.elevation = 10f
        // Only direct children get the click listener; deeper nested views receive none.
        for (i in 0..(contentView as ConstraintLayout).childCount - 1) {
            (contentView as ConstraintLayout).getChildAt(i).setOnClickListener(::handleChildClick)
        }
        popupWindow?.setOnDismissListener(::handleDismiss)
    }

    private fun handleChildClick(view: View) {
        listener.onItemClicked(view.id)
        popupWindow?.dismiss()
    }

    private fun handleDismiss() {
        listener.onDismiss()
    }

    fun findChildById(id: Int): View? {
        for (i in 0..(contentView as ConstraintLayout).childCount - 1) {
            val child = (contentView as ConstraintLayout).getChildAt(i)
            if (id == child.id) {
                return child
            }
        }
        return null
    }

    fun show() {
        // Measuring with UNSPECIFIED specs gives the content its natural size before placement.
        popupWindow?.getContentView()?.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Offsets of 50dp right and minus the anchor height put the popup's top level with the
        // anchor's top instead of below it.
        popupWindow?.showAsDropDown(anchorView, ViewUtils.dpToPx(50f), -anchorView.height)
    }

    fun showAtOffset(xMargin: Float, yMargin: Float) {
        popupWindow?.getContentView()?.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Only xMargin is converted from dp; the extra 100 is raw pixels, lifting the popup above
        // the anchor's top.
        popupWindow?.showAsDropDown(anchorView, ViewUtils.dpToPx(xMargin), (-anchorView.height) - 100)
    }
}

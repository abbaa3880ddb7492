/*
 * Click listener for a popup of option views. On each click it recolours every TextView in the
 * popup's options container white, then gives the clicked view the primary colour. It then turns
 * the clicked view's id into data through dataProvider and hands that data to action. The popup
 * binding is created once in init, so highlighting works only when the popup already has its
 * content view at construction time.
 */
package app.player

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.ui.binding.PopupBinding
import com.otpless.R
import androidx.core.content.ContextCompat

class OptionClickListener<Data>(
    private val dataProvider: (viewId: Int) -> Data,
    private val action: (data: Data) -> Unit,
    private val idOffset: Int,

    private val popupWindow: PopupWindow?
) : View.OnClickListener {

    private var popupBinding: PopupBinding? = null

    /**
     * If popupWindow or its contentView is null, popupBinding stays null and highlightOptions does
     * nothing; the action still runs on click.
     */
    init {
        popupWindow?.contentView?.let {
            popupBinding = PopupBinding.bind(it)
        }
    }

    fun highlightOptions(view: View) {
        val itemViews = mutableListOf<TextView>()
        // Only direct TextView children are collected; nested or other views are neither reset nor
        // highlighted.
        popupBinding?.optionsContainer?.let { viewGroup ->
            for (i in 0 until viewGroup.childCount) {
                viewGroup.getChildAt(i).let { child ->
                    if (child is TextView)
                        itemViews.add(child)
                }
            }
            // A clicked view that is not a TextView passes null, so all options are reset to white
            // and none is highlighted.
            applyHighlight(if (view is TextView) view else null, itemViews)
        }
    }


    /**
     * Options are recoloured first so the clicked view's colour is applied last; the clicked view
     * is in the options list and would otherwise end up white.
     */
    fun applyHighlight(textView: TextView?, options: List<TextView>) {
        options.forEach {
            val string = SpannableString(it.text)
            string.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        it.context,
                        R.color.white
                    )
                ), 0, string.length, 0
            )
            it.text = string
        }

        textView?.let {
            val string = SpannableString(it.text)
            string.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        it.context,
                        co.edvin.yaakj.R.color.colorPrimary
                    )
                ), 0, it.text.length, 0
            )
            it.text = string
        }
    }


    override fun onClick(v: View?) {
        v?.run {
            // Highlighting runs before the action, so the colours change even if the action
            // dismisses the popup.
            highlightOptions(this)
            action(dataProvider(this.id - idOffset))
        }
    }
}

/*
 * Switches a button between acting and inactive, always setting the enabled flag together with
 * full or half opacity so the two match.
 */
package co.valmera.app.ui.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that is shown dimmed and takes no clicks until its screen says it may act
 * (showLoading(true)), e.g. once a complete code is typed.
 */
class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    fun showLoading(active: Boolean) {
        isEnabled = active
        // Half opacity marks the disabled state: showLoading(false) leaves the button at 0.5 and
        // ignoring taps.
        alpha = if (active) 1f else 0.5f
    }

    /** Sets whether it takes clicks, its label and the icon before the label. */
    fun setButtonState(active: Boolean, label: String?, iconRes: Int) {
        showLoading(active)
        text = label
        // An iconRes of 0 clears the start icon; the other three sides are always cleared.
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
    }
}

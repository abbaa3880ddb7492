/*
 * Changes a coupon action label as the user edits a text field, and acts only after each change.
 * If the text exactly equals linkText, the label shows the model's link text and colour, with
 * "#009AE0" passed as the other colour. Otherwise it shows the apply string, coloured blue while
 * text is present and gray when the field is empty.
 */
package app.course

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.edvin.yaakj.R
import app.constants.ViewUtils

class CouponLinkTextWatcher(
    private val linkText: String,
    private val view: TextView,
    private val model: CourseCouponsModel,
    private val context: CourseOverviewFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the string "null" here, so it is compared as that text and is
        // not treated as empty.
        val txt: String = s.toString()
        if (txt.contentEquals(linkText)) {
            view.text = model.data?.label?.linkText
            ViewUtils.setTextColorSafe(view, model.data?.label?.linkTextColor, "#009AE0")
        } else {
            view.text = context.getString(R.string.apply_caps)
            // Only an empty string turns the label gray. Text such as " " still counts as present
            // and stays blue.
            if (txt != "") view.setTextColor(
                ContextCompat.getColor(
                    context.requireContext(),
                    R.color.intercom_composer_blue
                )
            )
            else view.setTextColor(
                ContextCompat.getColor(
                    context.requireContext(),
                    R.color.gray
                )
            )
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No implementation needed
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No implementation needed
    }

}

/*
 * Fills a TextView with a credits-exhausted message and an optional tappable recharge link. The
 * message text and the CTA text are joined with a space, and a ClickableSpan over the CTA part
 * routes its deeplink when tapped. If there is no CTA and no text, the view is hidden.
 */
package app.liveclass

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.constants.DeeplinkRouter
import app.payment.di.isNotEmpty
import co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage
import co.edvin.yaakj.R

fun TextView.bindCreditsExhaustedMessage(creditsExhaustedMessage: CreditsExhaustedMessage,context : Context) {
    // The view is made visible first, so a view hidden by an earlier call can show again.
    visibility = View.VISIBLE
    val rawText: String = creditsExhaustedMessage.text ?: ""
    creditsExhaustedMessage.rechargeCta?.let {
        var hasCta = true
        val text = it.text
        val spannableString: SpannableString? =
            if (text != null && text.isNotEmpty()) {
                SpannableString("$rawText $text")
            } else {
                null
            }
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                creditsExhaustedMessage.rechargeCta?.deeplink?.let {
                    DeeplinkRouter.routeDeeplink(context, it, null)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = context.resources.getColor(R.color.colorAccent)
            }
        }
        spannableString?.setSpan(
            clickableSpan,
            rawText.length + 1,
            rawText.length + 1 + text!!.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (spannableString != null) {
            hasCta = true
        } else {
            hasCta = false
        }
        if (hasCta) {
            setText(spannableString)
            // ClickableSpan gets no taps without LinkMovementMethod. The transparent highlight
            // hides the press background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT

        } else setText(rawText)

    } ?: run {
        if (rawText.isNotEmpty()) {
            setText(rawText)
        }
        else
            visibility = View.GONE
    }
}

/*
 * Binds a free-text feedback card inside the card list and handles its submission. bind either
 * shows a locked, already-submitted answer or resets the input for editing. The shared textWatcher
 * shows the submit button only while the input holds text. Submitting writes the text into the
 * FeedbackModel and reports it to the owner through onFeedbackUpdated with the holder's adapter
 * position. It then sends a card-click event and routes the card's deeplink, carrying the text as
 * its value variable.
 */
package app.wellenia.holders

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import analytics2.WebEngageEvents
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.syribex.SyriBexViewHolder
import app.syribex.WelleNiaListView
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R
import com.google.gson.JsonObject
import java.util.HashMap

class FeedbackInputCardViewHolder(
    itemView: View,
    type: Int,
    context: Context,
    welleNiaView: WelleNiaListView?,
    val onFeedbackUpdated: (Int, FeedbackModel) -> Unit
) : SyriBexViewHolder(itemView, type, context) {


    /**
     * Shows the submit button while the input holds text and hides it once the input is empty.
     */
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) = Unit
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) = Unit
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (charSequence.isEmpty())
                submitFeedback?.visibility = View.GONE
            else
                submitFeedback?.visibility = View.VISIBLE
        }
    }

    /**
     * Captured once at construction, before any bind changes the button text, so an unsubmitted
     * card can restore its original label after a bind has shown the submitted text.
     */
    private val submitLabel: CharSequence? = submitFeedback?.text

    override fun bind(option: WelleNiaModel) {

        // A card whose payload is not a FeedbackModel leaves every view as it was.
        val data = option.data?.data as? FeedbackModel

        if (data != null) {
            bindTitle(data.title)
            bindViewAll(data.viewAll)
            heading?.text = data.heading
            subheading?.text = data.subHeading

            // A non-empty selectedValue marks feedback as already sent: the answer is shown
            // read-only and the button is disabled.
            if (data.selectedValue.isNullOrEmpty().not()) {
                submitFeedback?.isEnabled = false
                submitFeedback?.text = ValmeraApplication.context.getString(R.string.submitted)
                submitFeedback?.setTextColor(Color.parseColor("#666666"))
                feedbackInput?.setText(data.selectedValue)
                feedbackInput?.isEnabled = false
            } else {
                submitFeedback?.isEnabled = true
                submitFeedback?.text = submitLabel
                feedbackInput?.setText("")
                feedbackInput?.isEnabled = true
                submitFeedback?.setTextColor(Color.parseColor("#008DEA"))
            }
            // Hidden in both states and set after setText, so a watcher still attached from an
            // earlier bind cannot leave the button showing for pre-filled text.
            submitFeedback?.visibility = View.GONE

            feedbackInput?.addTextChangedListener(textWatcher)
            submitFeedback?.setOnClickListener {
                val feedbackIp = feedbackInput?.text.toString()
                if (feedbackIp.isNotEmpty()) {
                    // The model is updated before the callback so the owner receives the submitted
                    // text.
                    data.selectedValue = feedbackIp
                    onFeedbackUpdated(getAbsoluteAdapterPosition(), data)
                    // A tracking failure is only logged, so the deeplink below is still routed.
                    try {
                        // Only a non-null heading and subheading are put, under the keys heading
                        // and sub_heading.
                        val infoMap = HashMap<String,Any>().apply {
                            data.heading?.let {
                                put("heading", it)
                            }
                            data.subHeading?.let {
                                put("sub_heading",it)
                            }
                        }
                        WebEngageEvents.trackCardClick(
                            context,
                            -1,
                            absoluteAdapterPosition,
                            "feedback_input_card",
                            null,
                            data.deeplink,
                            null,
                            data.title,
                            option.cacheKey,
                            infoMap
                        )
                    } catch (e: Exception) {
                        ErrorLogger.w(e)
                    }
                    // Routed only when the card has a deeplink; its variables are replaced by an
                    // object holding just value, for example {"value":"Great app"}.
                    data.deeplink?.let {
                        val params = JsonObject().apply {
                            addProperty("value",feedbackIp)
                        }
                        it.variables = params
                        DeeplinkRouter.routeDeeplink(context, it,null)
                    }
                } else {
                    Toast.makeText(
                        context,
                        ValmeraApplication.context.getString(R.string.please_provide_feedback),
                        Toast.LENGTH_SHORT
                    ).show()

                }

            }

        }
    }
}

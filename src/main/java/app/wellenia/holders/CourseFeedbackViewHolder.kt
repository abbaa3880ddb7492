/*
 * Renders a course feedback card and acts on only the first tap of its call-to-action. bind reads
 * the CourseFeedbackModel from the item and colors the CTA text and icon by its selectedValue
 * flag. onClick, wired to ctaLayout in init, flips that flag on the same model object held in
 * options and passes it to feedbackUpdater with the position. It then records a card click and
 * opens the CTA deeplink with a value of true. Once selectedValue is true, later taps on that card
 * do nothing.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import analytics2.WebEngageEvents
import app.constants.ErrorLogger
import app.constants.DeeplinkRouter
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackModel
import co.edvin.yaakj.R
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.HashMap

class CourseFeedbackViewHolder(
    itemView: View,
    viewType: Int,
    context: Context,
    val options: ArrayList<WelleNiaModel>,
    val feedbackUpdater: ((Int, CourseFeedbackModel) -> Unit)
) : SyriBexViewHolder(itemView, viewType, context), View.OnClickListener {

    init {
        ctaLayout?.setOnClickListener(this)
    }

    override fun bind(option: WelleNiaModel) {
        (option.data?.data as? CourseFeedbackModel)?.let {
            bindTitle(it.title)
            bindViewAll(it.viewAll)
            heading?.text = it.heading
            subheading?.text = it.subHeading
            headingOne?.text = it.heading1

            ViewUtils.loadImageWithFallback(image, it.imageUrl, null)
            ViewUtils.loadImageWithFallback(ctaIcon, it.cta?.icon, null)
            ctaText?.text = it.cta?.text

            // Selected and unselected states get different colors, and each color string is passed
            // as both arguments. The non-null assertions require the layout to provide ctaText and
            // ctaIcon.
            if (it.selectedValue) {
                ViewUtils.setTextColorSafe(ctaText!!, "#008DEA", "#008DEA")
                ViewUtils.setColorFilterSafe(ctaIcon!!, "#008DEA", "#008DEA")
            } else {
                ViewUtils.setTextColorSafe(ctaText!!, "#999999", "#999999")
                ViewUtils.setColorFilterSafe(ctaIcon!!, "#999999", "#999999")
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_cta -> {
                // The model is read back from options at the holder's current position rather than
                // kept from bind, so that position must index into options when the tap arrives.
                val data = (options[absoluteAdapterPosition].data?.data as? CourseFeedbackModel)
                if (data != null && !data.selectedValue) {
                    // The flag is set before anything else, so the check above skips every later
                    // tap on this model object.
                    data.selectedValue = true
                    feedbackUpdater.invoke(absoluteAdapterPosition, data)
                    try {
                        val tagValueData = HashMap<String, Any>()
                        data.heading?.let { tagValueData["heading"] = it }
                        data.subHeading?.let { tagValueData["sub_heading"] = it }
                        data.imageUrl?.let { tagValueData["image_url"] = it }
                        // Any exception from tracking is logged and swallowed, so the deeplink
                        // below still runs.
                        WebEngageEvents.trackCardClick(
                            context,
                            -1,
                            absoluteAdapterPosition,
                            "feedback_content_rating_card",
                            data.cta,
                            data.cta?.deeplink,
                            null,
                            data.title,
                            options[absoluteAdapterPosition].cacheKey, tagValueData
                        )
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }

                    data.cta?.deeplink?.let {
                        // The model's own deeplink object is modified in place, so its variables
                        // stay set to value true for anyone who later reads the same object.
                        val params = JsonObject()
                        params.addProperty("value", true)
                        it.variables = params
                        DeeplinkRouter.routeDeeplink(context, it, null)
                    }

                }
            }
        }

    }
}

/*
 * Shows a star-rating feedback card whose rating and submitted flag live on the FeedbackModel
 * inside optionsList, so they survive view recycling. Moving the stars writes the value into that
 * model and reports it through updateFeedbackModel. Tapping submit marks the model submitted,
 * reports it again, logs a card-click event, and routes the model's deeplink carrying the chosen
 * value. bind restores the saved rating and shows the submit button only once a rating exists. A
 * submitted card gets the submitted label and a disabled rating bar.
 */
package app.wellenia.holders

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.RecyclerView
import analytics2.WebEngageEvents
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.syribex.SyriBexViewHolder
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R
import com.google.gson.JsonObject

class FeedbackStarCardHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val updateFeedbackModel: (Int, FeedbackModel) -> Unit,
    private val optionsList: ArrayList<WelleNiaModel>

) : SyriBexViewHolder(itemView, viewType, mContext), RatingBar.OnRatingBarChangeListener, View.OnClickListener {

    /**
     * The holder is the listener for both the rating bar and the submit button; onClick acts only
     * on the tv_submit_feedback id.
     */
    init {
        ratingBar = itemView.findViewById<AppCompatRatingBar>(R.id.ratingBar)
       ratingBar?.onRatingBarChangeListener = this
        submitFeedback?.setOnClickListener(this)
    }

    /**
     * Captured right after init, before any bind changes the text, so bind can restore the
     * original label after a submitted card has replaced it.
     */
    private val submitLabel: CharSequence? = submitFeedback?.text

    override fun bind(option: WelleNiaModel) {
        val model = option.data?.data as? FeedbackModel

        bindTitle(model?.title)
        bindViewAll(model?.viewAll)

        heading?.text = model?.heading
        subheading?.text = model?.subHeading

        // selectedValue holds Float.toString output, e.g. a four-star rating is stored as "4.0",
        // which toFloat parses back.
        val prevRating = model?.selectedValue
        if(!prevRating.isNullOrEmpty()){
            val rating = prevRating.toFloat()
            ratingBar?.rating = rating
            ratingBar?.isEnabled = true
            submitFeedback?.visibility = View.VISIBLE
        }
        else{
            // The bar is enabled in both branches, so a holder disabled by an earlier submitted
            // card becomes usable again.
            ratingBar?.isEnabled = true
            submitFeedback?.visibility = View.GONE
        }

        // Color and label are reset on every bind so a recycled view does not keep the grey or
        // text of a submitted card.
        submitFeedback?.setTextColor(Color.parseColor("#008DEA"))
        submitFeedback?.text = submitLabel

        // submitted is a string flag, and only the exact value "true" counts as submitted.
        if(model != null && model.submitted.equals("true")){
            submitFeedback?.text = ValmeraApplication.context.getString(R.string.submitted)
            ratingBar?.isEnabled = false
            submitFeedback?.setTextColor(Color.parseColor("#666666"))
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_submit_feedback -> {
                // The model is read from optionsList at the current position rather than captured
                // in bind, so it matches whatever card this holder now shows; a tap while the item
                // is removed or moved (no position) is ignored.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
                val model = optionsList[absoluteAdapterPosition].data?.data as? FeedbackModel
                model?.let {
                    model.submitted = "true"
                    updateFeedbackModel.invoke(adapterPosition, model)
                    // Tracking errors are caught and logged, so they never stop the deeplink
                    // routing below.
                    try {
                        val params: HashMap<String, Any?> = hashMapOf()
                        // heading and sub_heading go into the event parameters only when they are
                        // non-null.
                        it.heading?.let { params["heading"] = it }
                        it.subHeading?.let { params["sub_heading"] = it }

                        WebEngageEvents.trackCardClick(
                            context,
                            -1,
                            absoluteAdapterPosition,
                            "feedback_star_card",
                            null,
                            it.deeplink,
                            null,
                            it.title,
                            optionsList[absoluteAdapterPosition].cacheKey,
                            params)
                    }catch (e: Exception){
                        ErrorLogger.w(e)
                    }

                    // The rating is attached as a JSON object {"value": selectedValue} on the
                    // deeplink's variables before routing; without a deeplink, submit only updates
                    // state and tracking.
                    it.deeplink?.let { ctaDeeplink ->
                        val rq = JsonObject()
                        rq.addProperty("value", it.selectedValue)
                        ctaDeeplink.variables = rq

                        DeeplinkRouter.routeDeeplink(context, ctaDeeplink, null)
                    }


                }
            }
        }
    }

    /**
     * fromUser is not checked, so setting the rating in bind also triggers this write-back and
     * report.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        val model = optionsList[absoluteAdapterPosition].data?.data as? FeedbackModel

        model?.selectedValue = rating.toString()
        model?.let { updateFeedbackModel.invoke(absoluteAdapterPosition, it) }

    }
}

/*
 * Wraps this card's payload for Gson: the response adds data and newPosition to BaseResponseModel,
 * and the payload lists the options as FeedbackOptionsModel entries.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * Home-feed feedback card: a question with options the user picks from.
 */
class Feedback {

    /**
     * The card's response: its data and the position the feed should move the card to.
     */
    class FeedbackBaseResponseModel : BaseResponseModel() {
        @SerializedName("data")
        var data: FeedbackModel? = null

        @SerializedName("newPosition")
        var newPosition: Int? = null
    }

    class FeedbackModel {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("subHeading")
        var subHeading: String? = null

        @SerializedName("viewAll")
        var viewAll: CTAModel? = null

        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null

        /**
         * Null when absent, which differs from an empty list.
         */
        @SerializedName("options")
        var options: ArrayList<FeedbackOptionsModel>? = null

        @SerializedName("selectedValue")
        var selectedValue: String? = null

        /**
         * A non-null Int that defaults to 0 when the key is missing, so 0 and absent look the
         * same.
         */
        @SerializedName("maxSelection")
        var maxSelection: Int = 0

        /**
         * A String, not a Boolean; null when the key is absent.
         */
        @SerializedName("submitted")
        var submitted: String? = null
    }
}

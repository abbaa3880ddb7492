/*
 * Wraps this card's payload for Gson: the response extends BaseResponseModel with data and
 * newPosition, and the payload's contents are ContentResponseModel entries, each with its own
 * progress.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * Home-feed card to continue watching content.
 */
class Continue {

    /**
     * The card's response: its data and the position the feed should move the card to.
     */
    class ContinueBaseResponseModel : BaseResponseModel() {
        @SerializedName("data")
        var data: ContinueLearningModel? = null

        @SerializedName("newPosition")
        var newPosition: Int? = null
    }

    class ContinueLearningModel {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("viewAll")
        var viewAll: CTAModel? = null

        /**
         * Null when absent; list order follows the JSON array.
         */
        @SerializedName("contents")
        var contents: ArrayList<ContentResponseModel>? = null
    }
}

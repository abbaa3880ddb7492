/*
 * Wraps this card's payload for Gson: the response adds data and newPosition to BaseResponseModel,
 * and the payload's items are StaggeredTextItemModel entries.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The StaggeredText card: its response and its payload.
 */
class StaggeredText {

    class StaggeredTextBaseResponseModel : BaseResponseModel() {
        @SerializedName("data")
        var data: StaggeredTextModel? = null

        @SerializedName("newPosition")
        var newPosition: Int? = null
    }

    /**
     * Each item holds heading text, a colour string and its own deeplink, all null when missing.
     */
    class StaggeredTextItemModel {
        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("color")
        var color: String? = null

        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null
    }

    class StaggeredTextModel {
        @SerializedName("title")
        var title: String? = null

        /**
         * A CTAModel, so it brings its own label and deeplink.
         */
        @SerializedName("viewAll")
        var viewAll: CTAModel? = null

        /**
         * Item order follows the JSON array.
         */
        @SerializedName("items")
        var items: ArrayList<StaggeredTextItemModel>? = null
    }
}

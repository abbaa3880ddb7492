/*
 * Nests the card's response wrapper and its data. The wrapper adds data and newPosition to
 * BaseResponseModel, and the data holds a title, a view-all action and AlsaLioItemModel rows.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * Home-feed course listing card.
 */
class AlsaLioCard {

    /**
     * The card's response: its data and the position the feed should move the card to.
     */
    class AlsaLioCardBaseResponseModel : BaseResponseModel() {
        @SerializedName("data")
        var data: AlsaLioCardModel? = null

        @SerializedName("newPosition")
        var newPosition: Int? = null
    }

    class AlsaLioCardModel {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("viewAll")
        var viewAll: CTAModel? = null

        /**
         * Null, not empty, when items is missing.
         */
        @SerializedName("items")
        var items: ArrayList<AlsaLioItemModel>? = null
    }
}

package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * Home-feed list of items (enquiries, payments) with no filter bar.
 */
class ListingWithoutFilter {

    /**
     * The card's response: its data and the position the feed should move the card to.
     */
    class ListingWithoutFilterBaseResponseModel : BaseResponseModel() {
        @SerializedName("data")
        var data: ListingWithoutFilterModel? = null

        @SerializedName("newPosition")
        var newPosition: Int? = null
    }

    class ListingWithoutFilterModel {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("viewAll")
        var viewAll: CTAModel? = null

        @SerializedName("items")
        var items: ArrayList<ListingWithoutFilterItemModel>? = null
    }

    class ListingWithoutFilterItemModel {
        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("subHeading")
        var subHeading: String? = null

        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null
    }
}

/*
 * Wraps this card's payload for Gson: the response adds data and newPosition to BaseResponseModel,
 * and the payload holds a cta, a viewAll and items.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterItemModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The PaymentCarousel card: its response and its payload.
 */
class PaymentCarousel {

    class PaymentCarouselBaseResponseModel : BaseResponseModel() {
        @SerializedName("data")
        var data: PaymentCarouselCardModel? = null

        @SerializedName("newPosition")
        var newPosition: Int? = null
    }

    class PaymentCarouselCardModel {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("cta")
        var cta: CTAModel? = null

        @SerializedName("viewAll")
        var viewAll: CTAModel? = null

        /**
         * Items reuse ListingWithoutFilterItemModel, so they parse with the same status and footer
         * as that listing.
         */
        @SerializedName("items")
        var items: ArrayList<ListingWithoutFilterItemModel>? = null
    }
}

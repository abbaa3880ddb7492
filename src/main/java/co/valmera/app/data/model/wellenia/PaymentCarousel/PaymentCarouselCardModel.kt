package co.valmera.app.data.model.wellenia.PaymentCarousel

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterItemModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class PaymentCarouselCardModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("cta")
    var cta: CTAModel? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("items")
    var items: ArrayList<ListingWithoutFilterItemModel>? = null
}

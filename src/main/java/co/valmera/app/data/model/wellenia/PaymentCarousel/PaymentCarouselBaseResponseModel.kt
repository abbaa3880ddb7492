package co.valmera.app.data.model.wellenia.PaymentCarousel

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class PaymentCarouselBaseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: PaymentCarouselCardModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}

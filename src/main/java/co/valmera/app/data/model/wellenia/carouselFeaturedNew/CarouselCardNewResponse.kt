package co.valmera.app.data.model.wellenia.carouselFeaturedNew

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class CarouselCardNewResponse : BaseResponseModel() {

}

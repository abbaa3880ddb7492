/*
 * Extends BaseResponseModel with a CarouselCardNew under "data"; data and newPosition are both
 * null when the server omits them.
 */
package co.valmera.app.data.model.wellenia.carouselFeaturedNew

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A featured carousel card of the home feed and where the feed should move it.
 */
class CarouselCardNewResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: CarouselCardNew? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}

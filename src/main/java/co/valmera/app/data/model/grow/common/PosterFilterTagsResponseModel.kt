/*
 * Parses the "data" array into MarketingFilterTag items; the list is null when the key is missing.
 */
package co.valmera.app.data.model.grow.common

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class PosterFilterTagsResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var marketingFilterTags: ArrayList<MarketingFilterTag>? = null
}

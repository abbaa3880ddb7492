/*
 * Maps the chat categories response: data becomes a CategoryResponse holding the category list and
 * a deeplink.
 */
package co.valmera.app.data.model.chatV2

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * The chat categories an institute offers, and where to go once they are chosen.
 */
class CategoryResponseModel : BaseResponseModel() {
    /**
     * Starts as an empty CategoryResponse, so a missing data key still gives an object whose
     * fields are null.
     */
    @SerializedName("data")
    var categoryResponse: CategoryResponse = CategoryResponse()

    class CategoryResponse {
        @SerializedName("categories")
        var categories: ArrayList<Category>? = null

        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null
    }
}

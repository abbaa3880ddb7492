/*
 * Reads its data key into CategoryResponseModel's nested CategoryResponse, so the categories and
 * deeplink keys map as in that response.
 */
package co.valmera.app.data.model.chatV2

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The response to saving the chosen chat categories: the message and where to go next.
 */
class CategoryPostResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var categoryResponse: CategoryResponseModel.CategoryResponse? = null
}

/*
 * Extends BaseResponseModel with a PurchaseCourseDataModel under "data"; both fields are null when
 * absent.
 */
package co.valmera.app.data.model.wellenia.purchaseCourse

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class PurchaseCourseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: PurchaseCourseDataModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}

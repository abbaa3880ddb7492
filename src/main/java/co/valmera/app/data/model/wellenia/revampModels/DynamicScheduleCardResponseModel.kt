/*
 * Extends BaseResponseModel with a DynamicMyScheduleCardDataModel under "data"; both fields are
 * null when the server omits them.
 */
package co.valmera.app.data.model.wellenia.revampModels

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The my-schedule card of the home feed and where the feed should move it.
 */
class DynamicScheduleCardResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: DynamicMyScheduleCardDataModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}

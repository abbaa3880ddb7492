/*
 * Extends BaseResponseModel with a tab's list of ItemYourScheduleCardsDataModel under "data",
 * which may be null or empty.
 */
package co.valmera.app.data.model.wellenia.revampModels

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * One item of the my-schedule card; responseStatus is set on the client, 0 when it loaded and 1
 * when it failed.
 */
class ItemYourScheduleCardResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: ArrayList<ItemYourScheduleCardsDataModel>? = null

    /**
     * Null while neither state has been set.
     */
    var responseStatus: Int? = null
}

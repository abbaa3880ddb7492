package co.valmera.app.data.model.wellenia.revampModels

import com.google.gson.annotations.SerializedName

/**
 * One tab of the schedule card. showDotLocal is set on the client when the tab's content hash
 * differs from the one last seen for its card type.
 */
class YourScheduleCardsDataModel {
    @SerializedName("cardType")
    var cardType: String? = null

    @SerializedName("responseDifference")
    var responseDifference: ResponseDifference? = null

    var showDotLocal: Boolean = false

    class ResponseDifference {
        @SerializedName("cardHashKey")
        var cardHashKey: String? = null
    }
}

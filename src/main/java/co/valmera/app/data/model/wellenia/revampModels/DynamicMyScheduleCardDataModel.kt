/*
 * Gson shape of the my-schedule card: a heading, its tabs as YourScheduleCardsDataModel, and an
 * index, each null when absent.
 */
package co.valmera.app.data.model.wellenia.revampModels

import com.google.gson.annotations.SerializedName

class DynamicMyScheduleCardDataModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("yourScheduleCards")
    var yourScheduleCards: ArrayList<YourScheduleCardsDataModel>? = null

    @SerializedName("index")
    var index: Int? = null
}

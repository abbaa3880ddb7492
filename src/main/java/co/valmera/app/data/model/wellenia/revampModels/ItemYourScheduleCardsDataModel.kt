/*
 * Gson shape of one scheduled class: two time stamps split its life into three phases, each with
 * its own CardResponseModel, plus an emblem4 and a share link.
 */
package co.valmera.app.data.model.wellenia.revampModels

import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/**
 * One scheduled class of the my-schedule card. Its look changes with time: beforeTimeStamp1 until
 * timeStamp1, afterTimeStamp1 until timeStamp2, then afterTimeStamp2 (times in epoch millis).
 */
class ItemYourScheduleCardsDataModel {
    /**
     * Kept as strings, so they must be parsed as numbers before comparing. For example, with
     * timeStamp1 1000 and timeStamp2 5000, a clock at 3000 picks afterTimeStamp1 and a clock at
     * 6000 picks afterTimeStamp2.
     */
    @SerializedName("timeStamp1")
    var timeStamp1: String? = null

    @SerializedName("timeStamp2")
    var timeStamp2: String? = null

    @SerializedName("beforeTimeStamp1")
    var beforeTimeStamp1: CardResponseModel? = null

    @SerializedName("afterTimeStamp1")
    var afterTimeStamp1: CardResponseModel? = null

    @SerializedName("afterTimeStamp2")
    var afterTimeStamp2: CardResponseModel? = null

    @SerializedName("emblem4")
    var emblem4: EmblemModel? = null

    @SerializedName("shareLink")
    var shareLink: String? = null
}

/*
 * Gson shape of one schedule tab: the card type, the server's content hash, an emblem, a CTA and
 * an int isTimer, plus two fields the client fills.
 */
package co.valmera.app.data.model.wellenia.revampModels

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.EmblemModel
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

    /**
     * Starts false, so a tab shows no dot until the hash check sets it.
     */
    var showDotLocal: Boolean = false

    @SerializedName("emblem")
    var emblem: EmblemModel? = null

    @SerializedName("cta")
    var cta: CTAModel? = null

    @SerializedName("isTimer")
    var isTimer: Int? = null

    /** The tab's fetched items and their load state, filled on the client. */
    var cardData: ItemYourScheduleCardResponseModel? = null

    /**
     * Wraps only the hash, so reading it takes responseDifference?.cardHashKey; a missing wrapper
     * leaves no hash to compare.
     */
    class ResponseDifference {
        @SerializedName("cardHashKey")
        var cardHashKey: String? = null
    }
}

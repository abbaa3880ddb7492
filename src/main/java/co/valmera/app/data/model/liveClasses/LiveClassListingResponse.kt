/*
 * Gson fills one page of the listing. Every field is nullable, so totalCount, totalStudents and
 * both flags are null, not 0, when their keys are missing. The rows are generic ContentBaseModel
 * entries, and the card type comes from the batch list model.
 */
package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import com.google.gson.annotations.SerializedName

/**
 * One page of live classes with the go-live card, whether classes may start (canGoLive, isAgora
 * are TriState ints) and the recharge prompt shown when credits run out.
 */
class LiveClassListingResponse {
    @SerializedName("list")
    var list: ArrayList<ContentBaseModel>? = null

    @SerializedName("totalCount")
    var totalCount: Int? = null

    @SerializedName("totalStudents")
    var totalStudents: Int? = null

    @SerializedName("canGoLive")
    var canGoLive: Int? = null

    @SerializedName("isAgora")
    var isAgora: Int? = null

    @SerializedName("liveCard")
    var liveCard: BatchList.LiveCard? = null

    @SerializedName("rechargePrompt")
    var rechargePrompt: CreditsExhaustedMessage? = null
}

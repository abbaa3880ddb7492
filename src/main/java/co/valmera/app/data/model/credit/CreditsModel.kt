/*
 * Response whose "data" object carries the totals and a history list. totalCredits and
 * smsCoinsRatio arrive as strings, coinsPerStep as a nullable Int, and creditsHistory as
 * CreditsHistory entries. Every field stays null when its key is missing.
 */
package co.valmera.app.data.model.credit

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The institute's credits: the total and a page of their history.
 */
class CreditsModel : BaseResponseModel() {
    @SerializedName("data")
    var credit: Credit? = null

    class Credit {
        @SerializedName("totalCredits")
        var totalCredits: String? = null

        @SerializedName("coinsPerStep")
        var coinsPerStep: Int? = null

        @SerializedName("smsCoinsRatio")
        var smsCoinsRatio: String? = null

        @SerializedName("creditsHistory")
        var creditsHistory: ArrayList<CreditsHistory>? = null
    }
}

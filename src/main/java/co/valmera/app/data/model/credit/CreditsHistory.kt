/*
 * Gson model of one history entry; amount defaults to 0 and createdAt to an empty string when the
 * JSON omits those keys.
 */
package co.valmera.app.data.model.credit

import com.google.gson.annotations.SerializedName

/**
 * One coin movement: a positive amount of type "credit" was added, a negative one was debited.
 */
class CreditsHistory {
    @SerializedName("amount")
    var amount: Int = 0

    @SerializedName("type")
    var type: String? = null

    @SerializedName("action")
    var action: String? = null

    @SerializedName("createdAt")
    var createdAt: String = ""
}

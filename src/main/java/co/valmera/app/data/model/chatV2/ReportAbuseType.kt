/*
 * Maps one report reason: a nullable id and its display text.
 */
package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/**
 * A reason a chat can be reported for.
 */
class ReportAbuseType {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("text")
    var text: String? = null
}

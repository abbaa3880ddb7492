/*
 * Maps the report sheet's content from JSON; options holds ReportAbuseType entries whose ids a
 * report sends back.
 */
package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * What the report sheet shows: its heading, description and the reasons to pick from.
 */
class ReportChatModel {
    @SerializedName("headerText")
    var headerText: String? = null

    @SerializedName("headerDescription")
    var headerDescription: String? = null

    @SerializedName("options")
    var options: ArrayList<ReportAbuseType>? = null
}

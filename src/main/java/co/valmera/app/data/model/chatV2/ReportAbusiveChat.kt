package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/**
 * The body of a chat report; built and sent by the report flow: the conversation, the reasons
 * picked (ReportAbuseType ids) and the comment typed.
 */
class ReportAbusiveChat(
    @SerializedName("_conversationId")
    var conversationId: String? = null,

    @SerializedName("reportIds")
    var reportIds: ArrayList<Int>? = null,

    @SerializedName("comment")
    var comment: String? = null
)

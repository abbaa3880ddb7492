package co.valmera.app.data.model.chatV2.events

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=['"chat", "chatListOpen"']
class GlobalSocketEvent {
    @SerializedName("type")
    var type: Int? = null

    @SerializedName("context")
    var context: String? = null
}

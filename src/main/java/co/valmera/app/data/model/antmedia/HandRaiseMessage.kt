package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=['"HR_REQ_REJ", hmsPeer.customerUserID']
class HandRaiseMessage {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("userId")
    var userId: Int? = null
}

package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

class EmitMessageDetails {
    @SerializedName("messageTime")
    var messageTime: String? = null

    @SerializedName("userId")
    var userId: Int? = null

    @SerializedName("userName")
    var userName: String? = null

    @SerializedName("messageText")
    var messageText: String? = null

    @SerializedName("userImageUrl")
    var userImageUrl: String? = null

    @SerializedName("userType")
    var userType: Int? = null
}

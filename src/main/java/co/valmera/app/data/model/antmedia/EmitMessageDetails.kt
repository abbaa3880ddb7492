package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * A chat message sent to the class; userType is 3 for the tutor and 1 for a student.
 */
data class EmitMessageDetails(
    @SerializedName("userType")
    var userType: Int = 1,
    @SerializedName("messageText")
    var messageText: String? = null
)

package co.valmera.app.data.model.safetynet

import com.google.gson.annotations.SerializedName

/**
 * Why no integrity token could be had: an AppConstants.PlayServicesError code and its message.
 */
data class SafetynetError(
    @SerializedName("code")
    val code: Int,

    @SerializedName("message")
    val message: String?
)

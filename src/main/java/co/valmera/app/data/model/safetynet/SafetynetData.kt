package co.valmera.app.data.model.safetynet

import com.google.gson.annotations.SerializedName

/**
 * The device attestation sent to the server: the integrity token and the app's id, or the error
 * that kept the token from being had.
 */
data class SafetynetData(
    @SerializedName("token")
    val token: String?,

    @SerializedName("packageName")
    val packageName: String?,

    @SerializedName("error")
    val error: SafetynetError? = null
)

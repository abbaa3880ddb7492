/*
 * Gson shape of the integrity-check setup; the strings are null when absent.
 */
package co.valmera.app.data.model.wellenia.safetynet

import com.google.gson.annotations.SerializedName

/**
 * What the device integrity check needs: the API key and nonce to request a token with, whether
 * Play Integrity (1) is used, and the cloud project id.
 */
class SafetyNetResponse {
    @SerializedName("apiKey")
    var apiKey: String? = null

    @SerializedName("nonce")
    var nonce: String? = null

    /**
     * A primitive with a 0 default, so a missing key reads as not 1 and Play Integrity stays off.
     */
    @SerializedName("isPlayIntegrityOn")
    var isPlayIntegrityOn: Int = 0

    @SerializedName("projectId")
    var projectId: String? = null
}

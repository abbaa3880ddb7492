/*
 * Gson reads a video's play data: a plain url, or DRM addresses through DrmUrls, plus an error
 * text. safetyNetRetryEnabled arrives as a string, not a boolean.
 */
package co.valmera.app.data.model.jwplayer

import com.google.gson.annotations.SerializedName

class JWSignatureData {
    @SerializedName("safetyNetRetryEnabled")
    var safetyNetRetryEnabled: String? = null

    @SerializedName("error")
    var error: String? = null

    @SerializedName("drmUrls")
    var drmUrls: DrmUrls? = null

    @SerializedName("url")
    var url: String? = null
}

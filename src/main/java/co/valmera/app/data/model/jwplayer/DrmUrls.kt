/*
 * Both addresses are kept as sent, null when a key is left out. JWSignatureData holds this object.
 */
package co.valmera.app.data.model.jwplayer

import com.google.gson.annotations.SerializedName

/**
 * The licence server and manifest of a DRM-protected video.
 */
class DrmUrls {
    @SerializedName("licenseUrl")
    var licenseUrl: String? = null

    @SerializedName("manifestUrl")
    var manifestUrl: String? = null
}

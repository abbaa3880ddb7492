/*
 * Describes a user for Gson; each SerializedName key equals its property name, so renaming a
 * property leaves the JSON key unchanged.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

import com.google.gson.annotations.SerializedName

/**
 * platform and imageUrl are nullable but have no defaults, so Kotlin callers must pass them.
 */
data class RTCServiceUser(
    @SerializedName("name") val name: String,
    @SerializedName("userRole") val userRole: String? = null,
    @SerializedName("platform") val platform: String?,
    @SerializedName("userType") val userType: Int,
    @SerializedName("peerId") val peerId: String? = null,
    @SerializedName("userId") val userId: String,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("isMuted") val isMuted: Boolean? = null,
    @SerializedName("requested") val requested: Boolean? = null,
)

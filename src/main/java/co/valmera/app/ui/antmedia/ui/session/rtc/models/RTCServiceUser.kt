package co.valmera.app.ui.antmedia.ui.session.rtc.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * name, userType and userId have no default and cannot be null; platform and imageUrl are nullable
 * but must still be passed explicitly.
 */
data class RTCServiceUser(
    @c_2("name") val name: String,
    @c_2("userRole") val userRole: String? = null,
    @c_2("platform") val platform: String?,
    @c_2("userType") val userType: Int,
    @c_2("peerId") val peerId: String? = null,
    @c_2("userId") val userId: String,
    @c_2("imageUrl") val imageUrl: String?,
    @c_2("isMuted") val isMuted: Boolean? = null,
    @c_2("requested") val requested: Boolean? = null,
)

/*
 * Wraps a refreshed token and its expiry under data; authToken starts as an empty AuthToken, so a
 * reply without data yields null token fields, not a null object.
 */
package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/**
 * A refreshed session: the new access token and when it expires.
 */
class AuthTokenModel : BaseResponseModel() {
    @SerializedName("data")
    var authToken: AuthToken = AuthToken()

    class AuthToken {
        @SerializedName("token")
        var token: String? = null

        @SerializedName("tokenExpiryTime")
        var tokenExpiryTime: String? = null
    }
}

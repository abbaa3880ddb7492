/*
 * Reads a session token from data.token on top of the shared message and code; data is null when
 * omitted.
 */
package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

class SessionResponseModel : BaseResponseModel() {

    @SerializedName("data")
    var data: SessionData? = null

    class SessionData {
        @SerializedName("token")
        var token: String? = null
    }
}

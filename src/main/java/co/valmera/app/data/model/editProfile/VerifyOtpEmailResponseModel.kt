/*
 * Response whose "data" object pairs a UserBaseModel with a token string and its expiry time, also
 * kept as a string. Each of the three stays null when its key is missing.
 */
package co.valmera.app.data.model.editProfile

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.UserBaseModel
import com.google.gson.annotations.SerializedName

class VerifyOtpEmailResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: VerifyOtpEmailData? = null

    /**
     * The verified user and the session token issued with it.
     */
    class VerifyOtpEmailData {
        @SerializedName("user")
        var user: UserBaseModel? = null

        @SerializedName("token")
        var token: String? = null

        @SerializedName("tokenExpiryTime")
        var tokenExpiryTime: String? = null
    }
}

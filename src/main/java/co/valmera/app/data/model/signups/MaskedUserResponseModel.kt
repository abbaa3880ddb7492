/*
 * Response model where Gson binds the JSON "data" object into maskedData.
 */
package co.valmera.app.data.model.signups

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class MaskedUserResponseModel : BaseResponseModel() {

    @SerializedName("data")
    var maskedData: MaskedUserModel? = null
        /**
         * The private setter means code outside this class can only read maskedData.
         */
        private set

}

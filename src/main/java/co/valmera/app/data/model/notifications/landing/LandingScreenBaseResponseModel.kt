/*
 * Landing screen response: the base response fields plus the data object, parsed as a
 * LandingScreenResponseModel.
 */
package co.valmera.app.data.model.notifications.landing

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class LandingScreenBaseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: LandingScreenResponseModel? = null
}

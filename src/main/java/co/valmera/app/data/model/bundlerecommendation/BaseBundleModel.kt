package co.valmera.app.data.model.bundlerecommendation

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The bundle recommendation for a course: the courses it is built from and those it may add.
 */
class BaseBundleModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null
}

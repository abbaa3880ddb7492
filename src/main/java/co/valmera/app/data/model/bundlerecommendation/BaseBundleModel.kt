/*
 * Gson reads a bundle recommendation response into this model: the data key becomes a Data, and
 * the errors list reuses the coupon model's Error type.
 */
package co.valmera.app.data.model.bundlerecommendation

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import com.google.gson.annotations.SerializedName

/**
 * The bundle recommendation for a course: the courses it is built from and those it may add.
 */
class BaseBundleModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    @SerializedName("errors")
    var errors: ArrayList<CourseCouponsModel.Error>? = null
}

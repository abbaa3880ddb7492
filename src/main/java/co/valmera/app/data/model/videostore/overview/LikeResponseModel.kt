/*
 * Unwraps data to a single status Int, which is null when missing; the remaining fields come from
 * BaseResponseModel.
 */
package co.valmera.app.data.model.videostore.overview

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The response to liking or unliking a course: the new like status.
 */
class LikeResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("status")
        var status: Int? = null
    }
}

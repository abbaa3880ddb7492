/*
 * Unwraps data and then list into RecommendUser items, each with selected false because Gson skips
 * that transient field.
 */
package co.valmera.app.data.model.videostore.recommendCourse

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class RecommendUserResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: RecommendUserResponse? = null

    class RecommendUserResponse {
        @SerializedName("list")
        var list: ArrayList<RecommendUser>? = null
    }
}

/*
 * Unwraps data and then list into CysaNixModel items; the list is null, not empty, when its key is
 * missing.
 */
package co.valmera.app.data.model.videostore.overview.live

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class UpcomingListResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var upcomingDataModel: UpcomingDataModel? = null

    class UpcomingDataModel {
        @SerializedName("list")
        var cysaNixModelList: ArrayList<CysaNixModel>? = null
    }
}

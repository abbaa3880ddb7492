/*
 * Gson maps the response's data object onto BatchContentModel, whose contentList carries the
 * folder's items; either level stays null when its key is absent.
 */
package co.valmera.app.data.model.videostore.content

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A page of a course folder's content.
 */
class GetBatchContentModel : BaseResponseModel() {
    @SerializedName("data")
    var batchContentModel: BatchContentModel? = null

    class BatchContentModel {
        @SerializedName("contentList")
        var contentList: ArrayList<ContentBaseModel>? = null
    }
}

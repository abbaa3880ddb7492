/*
 * Reads a bare array of batches under data, each with only the base batch fields.
 */
package co.valmera.app.data.model.batch.list

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.BatchBaseModel
import com.google.gson.annotations.SerializedName

class BatchBaseListModel : BaseResponseModel() {
    @SerializedName("data")
    var data: ArrayList<BatchBaseModel>? = null
}

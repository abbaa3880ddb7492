/*
 * Reads an array of full overview batches directly under data.
 */
package co.valmera.app.data.model.batch.list

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class BatchListModel : BaseResponseModel() {
    @SerializedName("data")
    var data: ArrayList<BatchList>? = null
}

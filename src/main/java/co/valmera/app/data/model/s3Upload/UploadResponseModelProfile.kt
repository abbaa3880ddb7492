/*
 * Reads a single upload slot under data, reusing UploadResponse; null when data is absent.
 */
package co.valmera.app.data.model.s3Upload

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class UploadResponseModelProfile : BaseResponseModel() {
    @SerializedName("data")
    var data: UploadResponseModel.UploadResponse? = null
}

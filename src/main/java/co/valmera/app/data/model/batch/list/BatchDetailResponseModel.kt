/*
 * Gson needs the full parameterized type, for example through a TypeToken, or data becomes a
 * generic map rather than T.
 */
package co.valmera.app.data.model.batch.list

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The batch overview envelope; T is the batch type the endpoint returns.
 */
class BatchDetailResponseModel<T> : BaseResponseModel() {
    @SerializedName("data")
    var data: T? = null
}

/*
 * Adds a data object to the shared response base; data is a val that only Gson's reflection sets,
 * and it stays null when the key is absent.
 */
package co.valmera.app.data.model.antmedia

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The error body of a failed live session start; data says whether to show it as a popup.
 */
class CreateSessionErrorResponseModel : BaseResponseModel() {
    @SerializedName("data")
    val data: CreateSessionErrorModel? = null
}

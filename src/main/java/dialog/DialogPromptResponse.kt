/*
 * Response model that adds the payload read from the data key to BaseResponseModel.
 */
package dialog

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class DialogPromptResponse() : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null
}

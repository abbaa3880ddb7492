/*
 * Extends BaseResponseModel with a WebViewModel under "data"; both fields are null when absent.
 */
package co.valmera.app.data.model.wellenia.webview

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class WebViewBaseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: WebViewModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}

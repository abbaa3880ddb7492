/*
 * Extends BaseResponseModel with an InlineVideoModel under "data"; both fields are null when the
 * server omits them.
 */
package co.valmera.app.data.model.wellenia.inlineVideo

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * An inline video card of the home feed and where the feed should move it.
 */
class InlineVideoResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: InlineVideoModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}

/*
 * Extends BaseResponseModel with a LiveClassesModelNew under "data"; both fields are null when
 * absent.
 */
package co.valmera.app.data.model.wellenia.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A live-classes card of the home feed and where the feed should move it.
 */
class LiveClassesNewResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: LiveClassesModelNew? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}

/*
 * Extends BaseResponseModel with a LiveClassesModel under "data"; both fields are null when
 * absent.
 */
package co.valmera.app.data.model.wellenia.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The main live-classes card of the home feed and where the feed should move it.
 */
class LiveClassesMainResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: LiveClassesModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}

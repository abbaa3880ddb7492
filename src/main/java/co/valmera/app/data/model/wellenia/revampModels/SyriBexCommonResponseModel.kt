/*
 * Extends BaseResponseModel with a SyriBexCommonDataModel under "data"; both fields are null when
 * absent.
 */
package co.valmera.app.data.model.wellenia.revampModels

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class SyriBexCommonResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: SyriBexCommonDataModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}

/*
 * Extends BaseResponseModel with an EzCredCardModel under "data"; both fields are null when
 * absent.
 */
package co.valmera.app.data.model.wellenia.ezcred

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The EMI credit card of the home feed and where the feed should move it.
 */
class EzCredCardResposeModel : BaseResponseModel() {
    @SerializedName("data")
    var data: EzCredCardModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}

/*
 * Extends BaseResponseModel with a KycVideoModel under "data"; both fields are null when absent.
 */
package co.valmera.app.data.model.wellenia.kycVideos

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A KYC videos card of the home feed and where the feed should move it.
 */
class KycVideoCardResposeModel : BaseResponseModel() {
    @SerializedName("data")
    var data: KycVideoModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}

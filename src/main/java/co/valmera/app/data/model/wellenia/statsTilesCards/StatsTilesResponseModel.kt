/*
 * Extends BaseResponseModel with a StatsTilesData under "data"; both fields are null when absent.
 */
package co.valmera.app.data.model.wellenia.statsTilesCards

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class StatsTilesResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: StatsTilesData? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}

/*
 * Response envelope for the integrity-check setup; unlike the card responses, it has no
 * newPosition.
 */
package co.valmera.app.data.model.wellenia.safetynet

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class SafetyNetBaseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: SafetyNetResponse? = null
}

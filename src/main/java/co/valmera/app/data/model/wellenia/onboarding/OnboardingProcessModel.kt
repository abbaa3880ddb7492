/*
 * Extends BaseResponseModel with an OnboardingModel under "data"; both fields are null when
 * absent.
 */
package co.valmera.app.data.model.wellenia.onboarding

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class OnboardingProcessModel : BaseResponseModel() {
    @SerializedName("data")
    var data: OnboardingModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}

/*
 * Adds survey data to the shared response base; data is null when absent.
 */
package co.valmera.app.data.model.base

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class ActiveSurveysResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: ActiveSurveyData? = null
}

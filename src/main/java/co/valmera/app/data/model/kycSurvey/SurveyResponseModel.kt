/*
 * Gson reads the survey reply. title and description sit at the top level beside data, not inside
 * it, and data stays null when missing.
 */
package co.valmera.app.data.model.kycSurvey

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/** A survey as its start gives it: its title and description, and its questions in order under data. */
class SurveyResponseModel : BaseResponseModel() {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("data")
    var data: ArrayList<SurveyQuestionModel>? = null
}

/*
 * Response model whose data field holds one SurveyQuestionModel, read from the JSON key "data".
 */
package co.valmera.app.data.model.kycSurvey

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

data class MultiLevelDropDownModel(
        @SerializedName("data") var data: SurveyQuestionModel
) : BaseResponseModel()

/*
 * One choice of a survey question. isSelected is false when absent and is a var, so it can change
 * after parsing.
 */
package co.valmera.app.data.model.kycSurvey

import com.google.gson.annotations.SerializedName

class SurveyQuestionOptions {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("isSelected")
    var isSelected: Boolean = false
}

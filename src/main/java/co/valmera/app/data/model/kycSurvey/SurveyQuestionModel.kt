/*
 * Gson builds each question of the survey reply through the no-argument constructor, so the field
 * initializers run first and any key present in the reply then overwrites them. Sub-questions are
 * linked only by string ids, so matching parentId to id is the caller's job.
 */
package co.valmera.app.data.model.kycSurvey

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * One survey question. type is an AppConstants.QuestionType value; a question whose parentId is
 * another's id is a sub-question shown under it.
 */
class SurveyQuestionModel {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("parentId")
    var parentId: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("desc")
    var desc: String? = null

    @SerializedName("type")
    var type: String? = null

    /**
     * false when the reply omits the key.
     */
    @SerializedName("isRequired")
    var isRequired: Boolean = false

    @SerializedName("placeholder")
    var placeholder: String? = null

    @SerializedName("answerText")
    var answerText: String? = null

    /**
     * Starts as an empty list, so a question without choices has none rather than null. An
     * explicit null in the reply still gets set here despite the non-null type.
     */
    @SerializedName("options")
    var options: ArrayList<SurveyQuestionOptions> = ArrayList()

    /**
     * Has no annotation, but Gson still maps it by its field name, both when reading and when
     * writing.
     */
    var isSelected: Boolean = false
}

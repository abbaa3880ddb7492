/*
 * Gson model of a study material link; all three fields are nullable strings that stay null when
 * their keys are missing.
 */
package co.valmera.app.data.model.freeresources

import com.google.gson.annotations.SerializedName

/**
 * A batch's external study material link.
 */
class StudyMaterialModel {
    @SerializedName("batchStudyMaterialUrl")
    var batchStudyMaterialUrl: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("createdByName")
    var createdByName: String? = null
}

/*
 * Maps the top-level "grades" key, not "data", onto a GradingSetting.
 */
package co.valmera.app.data.model.gradingSetting

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class GradeResponse : BaseResponseModel() {
    @SerializedName("grades")
    var grades: GradingSetting? = null
}

/*
 * Extends BaseResponseModel with a CourseFeedbackModel under "data"; both fields are null when the
 * server omits them.
 */
package co.valmera.app.data.model.wellenia.coursefeedback

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A course feedback card of the home feed and where the feed should move it.
 */
class CourseFeedbackBaseResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: CourseFeedbackModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}

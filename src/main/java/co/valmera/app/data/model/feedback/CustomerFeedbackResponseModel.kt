/*
 * Gson maps "data" to customerFeedbackModel and its "options" array to Option objects. Both levels
 * are nullable, so a check for options must handle each one being null.
 */
package co.valmera.app.data.model.feedback

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A customer-feedback question as the question call returns it; a response without options
 * counts as a failure.
 */
class CustomerFeedbackResponseModel : BaseResponseModel() {

    @SerializedName("data")
    var customerFeedbackModel: CustomerFeedbackModel? = null

    class CustomerFeedbackModel {
        @SerializedName("options")
        var options: ArrayList<Option>? = null
    }
}

/*
 * Response wrapper that maps the data object onto summary, which is null when absent.
 */
package co.valmera.app.data.model.payments.studentpayments

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class StudentSummaryModel : BaseResponseModel() {
    @SerializedName("data")
    var summary: StudentSummary? = null
}

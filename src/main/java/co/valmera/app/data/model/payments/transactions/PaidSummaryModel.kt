/*
 * Reads the paid total under data into UnpaidSummaryModel.Summary, whose amount stays 0.0 when the
 * key is missing.
 */
package co.valmera.app.data.model.payments.transactions

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class PaidSummaryModel : BaseResponseModel() {
    @SerializedName("data")
    var paidSummary: UnpaidSummaryModel.Summary = UnpaidSummaryModel.Summary()
}

/*
 * Reads the upcoming total under data into its own Summary, which has the same shape as
 * UnpaidSummaryModel's but is a separate type; amount stays 0.0 when missing.
 */
package co.valmera.app.data.model.payments.transactions

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class UpcomingSummaryModel : BaseResponseModel() {
    @SerializedName("data")
    var upcomingSummary: Summary = Summary()

    class Summary {
        @SerializedName("amount")
        var amount: Double = 0.0
    }
}

/*
 * Response wrapper: the data object parses into a FeeRecord, or stays null when absent.
 */
package co.valmera.app.data.model.payments.feerecord

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A student's fee record.
 */
class FeeRecordModel : BaseResponseModel() {
    @SerializedName("data")
    var feeRecord: FeeRecord? = null
}

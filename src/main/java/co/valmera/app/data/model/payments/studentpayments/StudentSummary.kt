/*
 * Holds three nullable totals; each stays null when its key is absent, so readers must handle
 * null, not assume 0.
 */
package co.valmera.app.data.model.payments.studentpayments

import com.google.gson.annotations.SerializedName

/**
 * A student's fee totals.
 */
class StudentSummary {
    @SerializedName("totalFees")
    var totalFees: Double? = null

    @SerializedName("totalPaid")
    var totalPaid: Double? = null

    @SerializedName("totalUnpaid")
    var totalUnpaid: Double? = null
}

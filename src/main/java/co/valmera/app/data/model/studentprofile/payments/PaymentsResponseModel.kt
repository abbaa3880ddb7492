/*
 * Reads a student's payment reply: a StudentSummary plus instalments split into due, upcoming and
 * paid lists of FeeTransaction. Every level is nullable with no default, so a caller has to check
 * data, responseData and instalmentData in turn before reaching any list.
 */
package co.valmera.app.data.model.studentprofile.payments

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.payments.studentpayments.StudentSummary
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class PaymentsResponseModel : BaseResponseModel() {

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("responseData")
        var responseData: ResponseData? = null

        class ResponseData {
            @SerializedName("summary")
            var summary: StudentSummary? = null

            @SerializedName("instalmentData")
            var instalmentData: InstalmentData? = null
        }

        /**
         * Each list is null, not empty, when its key is absent.
         */
        class InstalmentData {
            @SerializedName("dueInstalments")
            var dueInstalments: ArrayList<FeeTransaction>? = null

            @SerializedName("upcomingInstalments")
            var upcomingInstalments: ArrayList<FeeTransaction>? = null

            @SerializedName("paidInstalments")
            var paidInstalments: ArrayList<FeeTransaction>? = null
        }
    }
}

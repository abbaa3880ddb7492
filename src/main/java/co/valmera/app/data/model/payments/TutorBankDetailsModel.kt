/*
 * Response whose data object becomes tutorBankDetails, a nested class with no fields of its own;
 * null when absent.
 */
package co.valmera.app.data.model.payments

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class TutorBankDetailsModel : BaseResponseModel() {
    @SerializedName("data")
    var tutorBankDetails: TutorBankDetails? = null

    /**
     * The tutor's bank account; the profile screen only passes it on.
     */
    class TutorBankDetails
}

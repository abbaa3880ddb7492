/*
 * Response body whose data holds a StudentsPage. Other parts, such as errors, come from
 * BaseResponseModel.
 */
package app.coupon.students

import co.valmera.app.ui.tutor.couponManagement.couponModels.BaseResponseModel
import com.google.gson.annotations.SerializedName

class StudentsResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: StudentsPage? = null
}

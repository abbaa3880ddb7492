/*
 * Reads all students under data as StudentBaseModel entries; the list is null, not empty, when
 * data is missing.
 */
package co.valmera.app.data.model.signups

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.StudentBaseModel
import com.google.gson.annotations.SerializedName

class AllStudentsResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: ArrayList<StudentBaseModel>? = null
}

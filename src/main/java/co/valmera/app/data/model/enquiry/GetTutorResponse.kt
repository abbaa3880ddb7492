/*
 * Response nesting a list of NameId under data.list; either the data object or its list may be
 * null when absent.
 */
package co.valmera.app.data.model.enquiry

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName

/**
 * The tutors an enquiry can be assigned to.
 */
class GetTutorResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("list")
        var list: ArrayList<NameId>? = null
    }
}

/*
 * Unlike NameIdModel, data here is the array of items itself, with no list wrapper.
 */
package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class NameIdModelV1 : BaseResponseModel() {

    @SerializedName("data")
    var data: ArrayList<NameId>? = null
}

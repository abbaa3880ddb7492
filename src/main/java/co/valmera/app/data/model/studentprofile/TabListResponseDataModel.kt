/*
 * Generic on T for the item type; Gson cannot see T from the class alone, so parsing needs a
 * TypeToken with the concrete type, or the items come back as maps.
 */
package co.valmera.app.data.model.studentprofile

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * A profile tab's list, of batches or assignments, under data.responseData.
 */
class TabListResponseDataModel<T> : BaseResponseModel() {

    @SerializedName("data")
    var data: Data<T> = Data()

    class Data<T> {
        // Starts empty, so a missing key yields no items.
        @SerializedName("responseData")
        var responseData: ArrayList<T> = ArrayList()
    }
}

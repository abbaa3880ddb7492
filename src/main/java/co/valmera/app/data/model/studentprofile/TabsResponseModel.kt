/*
 * Reads the profile tabs call: data holds the user's MetaData and the tab list, both with
 * defaults, so a missing key leaves an empty MetaData or an empty list.
 */
package co.valmera.app.data.model.studentprofile

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class TabsResponseModel : BaseResponseModel() {

    @SerializedName("data")
    var data: TabsResponse = TabsResponse()

    class TabsResponse {
        @SerializedName("metaData")
        var metaData: MetaData = MetaData()

        @SerializedName("tabs")
        var tabs: ArrayList<Tab> = ArrayList()
    }
}

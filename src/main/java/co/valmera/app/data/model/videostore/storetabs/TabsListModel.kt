/*
 * Unwraps data and then tabs into TabModel items; tabsData starts as an empty TabsData, so it is
 * non-null when data is missing.
 */
package co.valmera.app.data.model.videostore.storetabs

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class TabsListModel : BaseResponseModel() {
    @SerializedName("data")
    var tabsData: TabsData = TabsData()

    class TabsData {
        @SerializedName("tabs")
        var tabs: ArrayList<TabModel>? = null
    }
}

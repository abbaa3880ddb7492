/*
 * Response whose "data" object holds a deeplink and, optionally, a list of DynamicStoreTabsModel
 * tabs. Both fields are nullable, so callers must handle a response carrying only one of them, or
 * neither.
 */
package co.valmera.app.data.model.dynamicStore

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

class FetchStoreTabsResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    /** The deeplink a graph query answers with. */
    class Data {
        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null

        /** The store's tabs, when the query asks for them. */
        @SerializedName("tabs")
        var tabs: ArrayList<DynamicStoreTabsModel>? = null
    }
}

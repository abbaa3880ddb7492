package co.valmera.app.data.model.dynamicStore

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

class FetchStoreTabsResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: StoreTabsData? = null

    /**
     * What a store query answers: the store's tabs, or the deeplink an action leads to.
     */
    class StoreTabsData {
        @SerializedName("tabs")
        var tabs: ArrayList<DynamicStoreTabsModel>? = null

        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null
    }
}

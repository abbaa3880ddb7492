/*
 * Reads data.isReviewer and data.tabs; the val fields can be filled only by Gson's reflection.
 */
package co.valmera.app.data.model.tabs

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The home screen's bottom tabs; data says whether the organisation is in reviewer mode.
 */
class BottomTabsResponse : BaseResponseModel() {

    @SerializedName("data")
    val data: Data? = null

    class Data {
        /**
         * Stays 0 when the key is absent.
         */
        @SerializedName("isReviewer")
        val isReviewer: Int = 0

        @SerializedName("tabs")
        val tabs: ArrayList<BottomTabs>? = null
    }
}

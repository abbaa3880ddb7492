/*
 * Wraps this card's payload for Gson: BaseResponseModel plus data and newPosition, with the items
 * parsed as AlsaLioItemModel.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The TextList card: its response and its payload.
 */
class TextList {

    class TextListBaseResponseModel : BaseResponseModel() {
        @SerializedName("data")
        var data: TextListModel? = null

        @SerializedName("newPosition")
        var newPosition: Int? = null
    }

    class TextListModel {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("viewAll")
        var viewAll: CTAModel? = null

        /**
         * Elements are nullable, so a null inside the JSON array stays a null entry.
         */
        @SerializedName("items")
        var items: ArrayList<AlsaLioItemModel?>? = null
    }
}

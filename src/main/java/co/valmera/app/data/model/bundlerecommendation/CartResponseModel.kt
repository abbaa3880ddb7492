/*
 * Maps a cart response; an absent data or status key leaves the empty DataCart or the empty string
 * in place.
 */
package co.valmera.app.data.model.bundlerecommendation

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class CartResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: DataCart = DataCart()

    @SerializedName("status")
    var status: String = ""
}

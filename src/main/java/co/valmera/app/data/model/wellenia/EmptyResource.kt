/*
 * Wraps this card for Gson with no payload type of its own: data is a plain CardResponseModel
 * carrying the shared fields, and newPosition is null when the key is missing.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * Home-feed card shown when a resource list is empty.
 */
class EmptyResource {

    /**
     * The card's response: its data and the position the feed should move the card to.
     */
    class EmptyResourceBaseResponseModel : BaseResponseModel() {
        @SerializedName("data")
        var data: CardResponseModel? = null

        @SerializedName("newPosition")
        var newPosition: Int? = null
    }
}

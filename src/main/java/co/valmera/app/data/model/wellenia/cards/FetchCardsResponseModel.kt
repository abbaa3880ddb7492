/*
 * Nests the card list two levels down, so a reader walks data, then withAuth, then cards, and any
 * of them can be null.
 */
package co.valmera.app.data.model.wellenia.cards

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The cards of a home tab, under data.withAuth.cards; isFromRenderedData tells the list which
 * placeholder to show while each card loads.
 */
class FetchCardsResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("withAuth")
        var withAuth: WithAuth? = null

        /**
         * An Int flag, not a Boolean; null when absent.
         */
        @SerializedName("isFromRenderedData")
        var isFromRenderedData: Int? = null
    }

    class WithAuth {
        @SerializedName("cards")
        var cards: ArrayList<WelleNiaModel>? = null
    }
}

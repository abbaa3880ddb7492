package co.valmera.app.data.model.wellenia.cards

import co.valmera.app.data.model.wellenia.CardResponseModel
import com.google.gson.annotations.SerializedName

/**
 * One card of a card list. hasError and isLoading are set on the client while the card's own data
 * is fetched; they are not part of the response.
 */
class WelleNiaModel {

    @SerializedName("type")
    var type: CardType? = null

    @SerializedName("cacheKey")
    var cacheKey: String? = null

    @SerializedName("data")
    var data: CardResponseModel? = null

    var hasError: Boolean = false

    var isLoading: Boolean = false

    /**
     * The card's wire type; its name is matched against AppConstants.CardType2.
     */
    class CardType {
        @SerializedName("name")
        var name: String? = null
    }
}

/*
 * Gson shape of the games card: header texts and a view-all CTA, then one GamesData per game under
 * the "contents" key.
 */
package co.valmera.app.data.model.wellenia.gamesListing

import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName

/**
 * A home card of games: its texts and the games it offers.
 */
class GamesModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    /**
     * Null when the key is missing and possibly empty when sent, so callers check for both cases.
     */
    @SerializedName("contents")
    var contents: ArrayList<GamesData>? = null

    /**
     * One game: its icon, title, description and the button that opens it.
     */
    class GamesData {
        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("cta")
        var cta: CTAModel? = null
    }
}

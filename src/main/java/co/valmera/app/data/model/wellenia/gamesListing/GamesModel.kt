package co.valmera.app.data.model.wellenia.gamesListing

import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName

class GamesModel {


    class GamesData {
        @SerializedName("data")
        var data: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("cta")
        var cta: CTAModel? = null
    }
}

package co.valmera.app.data.model.wellenia

import com.google.gson.annotations.SerializedName

/**
 * A small coloured tag on a card.
 */
class EmblemModel {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("icon")
    var icon: String? = null
}

/*
 * Gson shape of the inline web page card; the strings and the CTA are null when absent.
 */
package co.valmera.app.data.model.wellenia.webview

import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName

/**
 * A card that shows a web page inline; height is in dp and is updated when the page reports it.
 */
class WebViewModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("url")
    var url: String? = null

    /**
     * A primitive with a 0f default, so a card without the key has height 0 until the page reports
     * one.
     */
    @SerializedName("height")
    var height: Float = 0f

    @SerializedName("cacheKey")
    var cacheKey: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null
}

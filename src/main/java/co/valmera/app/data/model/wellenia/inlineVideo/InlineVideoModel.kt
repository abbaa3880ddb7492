/*
 * Gson shape of the inline video card; its items reuse the video store's ContentBaseModel rather
 * than a card-specific type, so each entry has the same fields the video store parses, and every
 * field is null when absent.
 */
package co.valmera.app.data.model.wellenia.inlineVideo

import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName

/**
 * A home card of videos that play in place; autoPlay and isVertical (the layout) are
 * TriState ints.
 */
class InlineVideoModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("contents")
    var contents: ArrayList<ContentBaseModel>? = null

    @SerializedName("autoPlay")
    var autoPlay: Int? = null

    @SerializedName("isVertical")
    var isVertical: Int? = null
}

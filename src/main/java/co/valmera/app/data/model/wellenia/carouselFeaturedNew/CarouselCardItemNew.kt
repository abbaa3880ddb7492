/*
 * A plain Gson holder with no logic; every field is null when its key is missing.
 */
package co.valmera.app.data.model.wellenia.carouselFeaturedNew

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.AlsaLioItemModel
import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/**
 * One course of a featured carousel: image, icons, heading, three emblems, a corner tag and where
 * taps on it and on its heading icon lead.
 */
class CarouselCardItemNew {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("imgUrl")
    var imgUrl: String? = null

    @SerializedName("iconUrl")
    var iconUrl: String? = null

    @SerializedName("headingIconUrl")
    var headingIconUrl: String? = null

    /**
     * A second deeplink, separate from the item's own deeplink, so the heading icon and the card
     * can lead to different places.
     */
    @SerializedName("headingIconDeeplink")
    var headingIconDeeplink: DeeplinkModel? = null

    /**
     * Reuses the Tag type nested in AlsaLioItemModel, as CarouselFeaturedCardContentModel does.
     */
    @SerializedName("tag")
    var tag: AlsaLioItemModel.Tag? = null

    /**
     * EmblemModel here, unlike LiveClassResponse, which uses Label for its emblems.
     */
    @SerializedName("emblem1")
    var emblem1: EmblemModel? = null

    @SerializedName("emblem2")
    var emblem2: EmblemModel? = null

    @SerializedName("emblem3")
    var emblem3: EmblemModel? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}

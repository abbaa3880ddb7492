/*
 * A plain Gson holder with no logic; each field is null when its key is missing.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.videostore.course.Label
import com.google.gson.annotations.SerializedName

/**
 * One image of a featured carousel: the image, a rating star, a corner tag, a footer heading and
 * where a tap leads.
 */
class CarouselFeaturedCardContentModel {
    @SerializedName("url")
    var url: String? = null

    @SerializedName("starUrl")
    var starUrl: String? = null

    /**
     * Reuses the Tag type nested in AlsaLioItemModel, so a change there changes how this key
     * parses.
     */
    @SerializedName("tag")
    var tag: AlsaLioItemModel.Tag? = null

    @SerializedName("footer")
    var footer: Label? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}

/*
 * A plain Gson-filled holder with no logic: every field starts null and stays null when its key is
 * missing, so each must be checked before use.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * One slide of an image or banner carousel: an image or video (type, src), a background, texts,
 * a button and where a tap leads.
 */
class CardImageResponse {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("src")
    var src: String? = null

    @SerializedName("bgImage")
    var bgImage: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    /**
     * Carries its own deeplink, separate from the slide-level deeplink below.
     */
    @SerializedName("cta")
    var cta: CTAModel? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}

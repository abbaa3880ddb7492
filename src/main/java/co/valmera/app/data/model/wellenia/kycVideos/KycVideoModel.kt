/*
 * Gson shape of the KYC videos card: header texts and an image, an emblem1, the int values
 * showHeader and type, the KycVideoData items under "contents", and a card CTA, all nullable.
 */
package co.valmera.app.data.model.wellenia.kycVideos

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.EmblemModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

class KycVideoModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("showHeader")
    var showHeader: Int? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("emblem1")
    var emblem1: EmblemModel? = null

    @SerializedName("type")
    var type: Int? = null

    @SerializedName("contents")
    var contents: ArrayList<KycVideoData>? = null

    @SerializedName("cta")
    var cta: CTAModel? = null

    /**
     * One item of contents; its link is read from the "deeplinkModel" key, not from the "deeplink"
     * key that OnboardingTrack and StatsTilesItem use.
     */
    class KycVideoData {
        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("title")
        var title: String? = null

        /**
         * The item's own emblems, distinct from the card-level emblem1 above.
         */
        @SerializedName("emblem1")
        var emblem1: EmblemModel? = null

        @SerializedName("emblem2")
        var emblem2: EmblemModel? = null

        @SerializedName("deeplinkModel")
        var deeplinkModel: DeeplinkModel? = null
    }
}

/*
 * Gson shape of the onboarding card: a header with its colour, a progress value, and the
 * OnboardingTrack steps under "contents"; colours are kept as the strings sent.
 */
package co.valmera.app.data.model.wellenia.onboarding

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The onboarding card: its progress in percent and the steps (tracks) it lists.
 */
class OnboardingModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    /**
     * A CTAModel despite the name, unlike the EmblemModel emblems of other cards.
     */
    @SerializedName("emblem")
    var emblem: CTAModel? = null

    /**
     * The JSON key is spelled progess as well, so the annotation must keep that spelling to match
     * the payload.
     */
    @SerializedName("progess")
    var progess: Int? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("contents")
    var contents: ArrayList<OnboardingTrack>? = null

    /**
     * Each step has its own colours, a CTAModel emblem, and a deeplink read from the "deeplink"
     * key.
     */
    class OnboardingTrack {
        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("headingColor")
        var headingColor: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("descriptionColor")
        var descriptionColor: String? = null

        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("emblem")
        var emblem: CTAModel? = null

        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null
    }
}

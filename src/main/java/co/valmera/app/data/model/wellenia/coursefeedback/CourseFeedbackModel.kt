/*
 * Gson shape of the course feedback card; the texts, the image URL and both CTAs are nullable
 * strings or CTAModel objects.
 */
package co.valmera.app.data.model.wellenia.coursefeedback

import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName

/**
 * The course feedback card: its texts and image, the CTA that records the answer, and whether
 * that answer was already given.
 */
class CourseFeedbackModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("heading1")
    var heading1: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("cta")
    var cta: CTAModel? = null

    /**
     * A primitive with a false default, so a missing key reads as not yet answered; it is never
     * null.
     */
    @SerializedName("selectedValue")
    var selectedValue: Boolean = false
}

/*
 * Holds the content of a two-button image dialog, either set in code or partly parsed from JSON.
 * Only title, description and ctaTitle carry @SerializedName keys; Gson maps the other properties
 * by their own names.
 */
package co.valmera.app.data.model

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName

/**
 * What ImageTwoCtaDialog shows: a title, an image resource, a description and two buttons. A null
 * field leaves the layout's default in place.
 */
class CustomImageWithTwoCTADialogModel {
    @SerializedName("title")
    var title: String? = null

    var image: Int? = null

    @SerializedName("description")
    var description: String? = null

    var cta1: Cta? = null

    var cta2: Cta? = null

    /**
     * Cta has both a Drawable and an Int for its background, and this model does not choose
     * between them.
     */
    class Cta {
        @SerializedName("ctaTitle")
        var ctaTitle: String? = null

        var ctaTextColor: Int? = null

        var ctaBackgroundColorDrawable: Drawable? = null

        var ctaBackgroundColor: Int? = null

        var ctaVisibility: Boolean? = null
    }
}

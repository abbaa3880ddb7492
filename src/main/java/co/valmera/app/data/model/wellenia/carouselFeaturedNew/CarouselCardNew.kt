/*
 * Gson target for the featured carousel card; every field maps one JSON key and is null when the
 * key is missing, so readers must null-check each one.
 */
package co.valmera.app.data.model.wellenia.carouselFeaturedNew

import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName

/**
 * The featured carousel card: its title, view-all CTA and the items it shows.
 */
class CarouselCardNew {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("content")
    var content: ArrayList<CarouselCardItemNew>? = null
}

/*
 * Serves only as a namespace for LiveCard, which Gson fills from a live class card; every field is
 * null when its key is missing.
 */
package co.valmera.app.data.model.batch.overview

import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName

/**
 * The parts of a batch or course overview that a live class card shows.
 */
class BatchDetailsModel {

    /**
     * A go-live card: its texts, the button to start or join, and whether it may be edited.
     */
    class LiveCard {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("text1")
        var text1: String? = null

        @SerializedName("text2")
        var text2: String? = null

        @SerializedName("imageUrl")
        var imageUrl: String? = null

        /**
         * Boxed, so a card without it is null rather than 0.
         */
        @SerializedName("canEdit")
        var canEdit: Int? = null

        @SerializedName("cta")
        var cta: CTAModel? = null
    }
}

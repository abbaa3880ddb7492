/*
 * Unlike LiveClassesModel, it has no title or view-all CTA, and it lists CysaNixModel items under
 * the "liveClasses" key.
 */
package co.valmera.app.data.model.wellenia.liveClasses

import co.valmera.app.data.model.videostore.overview.live.CysaNixModel
import com.google.gson.annotations.SerializedName

/**
 * A home card of live classes under a heading.
 */
class LiveClassesModelNew {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("liveClasses")
    var liveClasses: ArrayList<CysaNixModel>? = null
}

/*
 * Gson shape of the main live classes card; each entry of contents is a shared LiveClassResponse,
 * and every field is null when absent.
 */
package co.valmera.app.data.model.wellenia.liveClasses

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.LiveClassResponse
import com.google.gson.annotations.SerializedName

/**
 * The live classes card: its title, view-all CTA and the classes its pager shows.
 */
class LiveClassesModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("contents")
    var contents: ArrayList<LiveClassResponse>? = null
}

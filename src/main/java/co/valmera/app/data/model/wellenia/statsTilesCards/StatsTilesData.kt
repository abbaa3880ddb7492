/*
 * Gson shape of a stats tiles card: a title, a heading with its colour, a background colour, a
 * column count, a view-all CTA, and the StatsTilesItem list under "statsTilesItem", all nullable.
 */
package co.valmera.app.data.model.wellenia.statsTilesCards

import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class StatsTilesData {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("columnCount")
    var columnCount: Int? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("statsTilesItem")
    var statsTilesItem: ArrayList<StatsTilesItem>? = null
}

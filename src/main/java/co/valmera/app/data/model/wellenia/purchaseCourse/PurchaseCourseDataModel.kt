/*
 * Gson shape of the purchase course card: a title and view-all CTA, a heading and a description
 * each with its colour string, a background image, and the CardResponseModel list under "cards",
 * all nullable.
 */
package co.valmera.app.data.model.wellenia.purchaseCourse

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class PurchaseCourseDataModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("descriptionColor")
    var descriptionColor: String? = null

    @SerializedName("bgImage")
    var bgImage: String? = null

    /**
     * Same element type as the cards of SyriBexCommonDataModel.
     */
    @SerializedName("cards")
    var cards: ArrayList<CardResponseModel>? = null
}

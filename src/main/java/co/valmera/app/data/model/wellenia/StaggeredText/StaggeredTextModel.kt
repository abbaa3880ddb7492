package co.valmera.app.data.model.wellenia.StaggeredText

import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class StaggeredTextModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("items")
    var items: ArrayList<StaggeredTextItemModel>? = null
}

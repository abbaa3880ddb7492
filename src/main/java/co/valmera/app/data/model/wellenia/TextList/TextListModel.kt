package co.valmera.app.data.model.wellenia.TextList

import co.valmera.app.data.model.wellenia.AlsaLioItemModel
import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class TextListModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("items")
    var items: ArrayList<AlsaLioItemModel?>? = null
}

package co.valmera.app.data.model.wellenia

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=5 methods=[] ctors=[]
class EmblemModel {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("icon")
    var icon: String? = null
}

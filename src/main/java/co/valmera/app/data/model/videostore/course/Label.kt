package co.valmera.app.data.model.videostore.course

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class Label {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("color")
    var color: String? = null
}

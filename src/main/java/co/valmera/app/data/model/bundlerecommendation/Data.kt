package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=1 methods=[] ctors=[]
class Data {
    @SerializedName("keys")
    var keys: ArrayList<Any>? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("divisionEmblem")
    var divisionEmblem: String? = null

    @SerializedName("heading")
    var heading: String? = null
}

package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class Key {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("label")
    var label: String? = null

    @SerializedName("tag")
    var tag: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("finalPrice")
    var finalPrice: String? = null

    @SerializedName("discount")
    var discount: Int? = null

    @SerializedName("price")
    var price: String? = null

    @SerializedName("name")
    var name: String? = null
}

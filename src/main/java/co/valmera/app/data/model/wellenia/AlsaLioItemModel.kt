package co.valmera.app.data.model.wellenia

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class AlsaLioItemModel {
    @SerializedName("status")
    var status: Int? = null
}

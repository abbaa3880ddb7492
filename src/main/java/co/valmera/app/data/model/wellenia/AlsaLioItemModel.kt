package co.valmera.app.data.model.wellenia

import com.google.gson.annotations.SerializedName

class AlsaLioItemModel {
    @SerializedName("status")
    var status: Int? = null
}

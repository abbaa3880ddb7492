package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

data class TaxGstModel(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("value")
    var value: Double? = null
)

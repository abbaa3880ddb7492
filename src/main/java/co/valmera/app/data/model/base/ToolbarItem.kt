package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

data class ToolbarItem(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("icon")
    var icon: String? = null,

    @SerializedName("deeplink")
    var deeplink: String? = null
)

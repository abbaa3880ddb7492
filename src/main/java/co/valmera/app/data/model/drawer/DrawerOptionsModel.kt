package co.valmera.app.data.model.drawer

import com.google.gson.annotations.SerializedName

class DrawerOptionsModel {
    @SerializedName("drawerActionHighlight")
    var drawerActionHighlight: Int? = null

    @SerializedName("drawerIconUrl")
    var drawerIconUrl: String? = null

    @SerializedName("displayName")
    var displayName: String? = null

    @SerializedName("deeplinkModel")
    var deeplinkModel: String? = null
}

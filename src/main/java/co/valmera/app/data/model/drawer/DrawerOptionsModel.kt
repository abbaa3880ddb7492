/*
 * A drawer option as Gson parses it: a display name, an icon url, a nullable highlight value and
 * the DeeplinkModel it carries.
 */
package co.valmera.app.data.model.drawer

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

class DrawerOptionsModel {
    @SerializedName("drawerActionHighlight")
    var drawerActionHighlight: Int? = null

    @SerializedName("drawerIconUrl")
    var drawerIconUrl: String? = null

    @SerializedName("displayName")
    var displayName: String? = null

    @SerializedName("deeplinkModel")
    var deeplinkModel: DeeplinkModel? = null
}

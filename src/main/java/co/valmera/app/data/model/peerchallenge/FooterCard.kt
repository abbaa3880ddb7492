/*
 * Holds a footer strip's content as Gson maps it; every field stays null when its key is absent,
 * including deeplink, the DeeplinkModel the strip leads to.
 */
package co.valmera.app.data.model.peerchallenge

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * A tappable strip under a test list or challenge card: icons, text and where it leads.
 */
class FooterCard {
    @SerializedName("leftIcon")
    var leftIcon: String? = null

    @SerializedName("rightIcon")
    var rightIcon: String? = null

    @SerializedName("text")
    var text: String? = null

    /**
     * Kept as the server's string, not a parsed colour, so it must be parsed before use.
     */
    @SerializedName("textColor")
    var textColor: String? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}

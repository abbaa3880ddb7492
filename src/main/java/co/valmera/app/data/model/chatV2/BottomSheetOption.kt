/*
 * Maps one bottom sheet option from JSON, with its deeplink parsed into a DeeplinkModel.
 */
package co.valmera.app.data.model.chatV2

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * One of the chat list's create links (a new group, a broadcast, the contacts): its title and the
 * screen it opens.
 */
class BottomSheetOption {
    @SerializedName("title")
    var title: String? = null

    /**
     * A missing deeplink leaves this null.
     */
    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}

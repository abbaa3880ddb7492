package co.valmera.app.data.model.notifications

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * One page of notifications; its items are shown as the server sends them.
 */
class NotificationResponse {
    @SerializedName("list")
    var notificationResponseList: ArrayList<Any>? = null
}

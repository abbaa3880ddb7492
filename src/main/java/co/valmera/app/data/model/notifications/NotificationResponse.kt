/*
 * Gson maps the page's list array onto notificationResponseList, which is null when the array is
 * absent.
 */
package co.valmera.app.data.model.notifications

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * One page of notifications.
 */
class NotificationResponse {
    @SerializedName("list")
    var notificationResponseList: ArrayList<NotificationItem>? = null
}

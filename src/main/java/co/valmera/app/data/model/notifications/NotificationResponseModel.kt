/*
 * Notifications response: the base response fields plus the page under the data key, null when
 * absent.
 */
package co.valmera.app.data.model.notifications

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class NotificationResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var notificationResponse: NotificationResponse? = null
}

/*
 * Response whose data array Gson maps onto recipients; it is null when the server sends no data
 * key.
 */
package co.valmera.app.data.model.notifications

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The kinds of recipients a notification can go to, or the recipients of one kind.
 */
class NotificationRecipientsModel : BaseResponseModel() {
    @SerializedName("data")
    var recipients: ArrayList<NotificationRecipient>? = null
}

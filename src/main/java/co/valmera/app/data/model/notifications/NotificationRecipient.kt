package co.valmera.app.data.model.notifications

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Whom a notification can go to: a kind of recipients (type, as "batches" or "all_students") and,
 * within a kind, one of them by id (-1 for the whole kind).
 */
@Parcelize
class NotificationRecipient(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("id")
    var id: Int = -1,
    @SerializedName("name")
    var name: String? = null
) : Parcelable

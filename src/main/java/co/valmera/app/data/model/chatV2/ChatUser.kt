package co.valmera.app.data.model.chatV2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A user who can be messaged or added to a chat group.
 */
@Parcelize
data class ChatUser(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    /** In a group: whether this participant may reply (1) or only read (0). */
    @SerializedName("canReply")
    var canReply: Int? = null
) : Parcelable {
    /** The user's id, as the broadcast request lists it. */
    fun getUserId(): Int? = id
}

package co.valmera.app.data.model.chat

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The other side of a one-to-one chat, handed to the chat window as "Participant_Parcel".
 */
@Parcelize
class DbParticipant(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("userId")
    var userId: Int = 0,

    @SerializedName("imageUrl")
    var imageUrl: String? = null
) : Parcelable

/*
 * Maps a participants response: data becomes a ParticipantsResponse whose participantList holds
 * ChatUser entries.
 */
package co.valmera.app.data.model.chatV2

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ParticipantsResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var participantsResponse: ParticipantsResponse? = null

    class ParticipantsResponse {
        /**
         * The imported java.util.ArrayList is the same class as Kotlin's ArrayList.
         */
        @SerializedName("participantList")
        var participantList: ArrayList<ChatUser>? = null
    }
}

/*
 * Maps one page of the chat user list; data nests the users with the paging values.
 */
package co.valmera.app.data.model.chatV2

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * A page of users the current user can message, with the total and whether more may be added.
 */
class ChatUsersResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("users")
        var users: ArrayList<ChatUser>? = null

        /**
         * offset and totalCount are nullable, so a missing key reads as null, not 0.
         */
        @SerializedName("offset")
        var offset: Int? = null

        @SerializedName("totalCount")
        var totalCount: Int? = null

        @SerializedName("recipientAllowed")
        var recipientAllowed: Int? = null
    }
}

/*
 * Maps the contact list; without a contacts key it stays empty, not null.
 */
package co.valmera.app.data.model.chat

import com.google.gson.annotations.SerializedName

class ChatContactApiModel {
    @SerializedName("contacts")
    var contacts: ArrayList<ChatContact> = ArrayList()
}

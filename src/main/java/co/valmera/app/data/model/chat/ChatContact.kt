/*
 * Gson reads one contact here; an absent userId stays 0.
 */
package co.valmera.app.data.model.chat

import com.google.gson.annotations.SerializedName

/** A user the signed-in user can chat with, and the batches they share. */
class ChatContact {
    @SerializedName("userId")
    var userId: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    /**
     * The batches come as one string, not a list.
     */
    @SerializedName("batches")
    var batches: String? = null
}

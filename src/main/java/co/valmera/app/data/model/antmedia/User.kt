package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * The sender of a live chat message.
 */
class User(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("imageUrl")
    var imageUrl: String? = null
)

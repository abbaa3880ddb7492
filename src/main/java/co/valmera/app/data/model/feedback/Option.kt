package co.valmera.app.data.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * An answer option of a feedback question; isSelected is set on the client.
 */
class Option {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    var isSelected: Boolean = false
}

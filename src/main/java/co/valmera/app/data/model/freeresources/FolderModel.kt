package co.valmera.app.data.model.freeresources

import com.google.gson.annotations.SerializedName

class FolderModel {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("tags")
    var tags: ArrayList<Any>? = null

    @SerializedName("createdByName")
    var createdByName: String? = null

    @SerializedName("name")
    var name: String? = null
}

/*
 * Gson model of a folder: id defaults to 0 and name to an empty string, while tags and
 * createdByName stay nullable.
 */
package co.valmera.app.data.model.freeresources

import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName

class FolderModel {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("tags")
    var tags: ArrayList<NameId>? = null

    @SerializedName("createdByName")
    var createdByName: String? = null

    @SerializedName("name")
    var name: String = ""
}

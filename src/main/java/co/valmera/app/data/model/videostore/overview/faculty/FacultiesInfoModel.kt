/*
 * Maps a faculty's name, id and image, each null when its key is absent.
 */
package co.valmera.app.data.model.videostore.overview.faculty

import com.google.gson.annotations.SerializedName

class FacultiesInfoModel {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("image")
    var image: String? = null
}

/*
 * Gson fills the course card text. imageUrl is the only non-nullable field, yet an explicit null
 * in the reply still gets through Gson.
 */
package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.SerializedName

/**
 * The course shown on a live class purchase card: its name, description and image.
 */
class Details {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String = ""
}

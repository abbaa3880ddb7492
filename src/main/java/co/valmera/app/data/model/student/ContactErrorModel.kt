/*
 * Gson fills both fields; either one stays null when its key is missing.
 */
package co.valmera.app.data.model.student

import com.google.gson.annotations.SerializedName

/**
 * A contact that could not be added, with the text saying why.
 */
class ContactErrorModel {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("text")
    var text: String? = null
}

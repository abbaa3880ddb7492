/*
 * Gson fills both fields; isAllowed starts false, so a missing key reads as not allowed.
 */
package co.valmera.app.data.model.videostore.overview.faculty

import com.google.gson.annotations.SerializedName

/**
 * One faculty permission as a line of text, and whether the faculty has it.
 */
class BelvaLorTextModel {

    @SerializedName("permissionText")
    var permissionText: String? = null

    @SerializedName("isAllowed")
    var isAllowed: Boolean = false
}

/*
 * Gson fills the prompt's texts from JSON; each is null when its key is absent, and isForced is
 * false.
 */
package co.valmera.app.data.model.common.acceptance

import com.google.gson.annotations.SerializedName

/**
 * The consent prompt a user must accept: its title, message and button text.
 */
class PermissionAcceptance {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("buttonText")
    var buttonText: String? = null

    /** A forced prompt can only be left by accepting it. */
    @SerializedName("isForced")
    var isForced: Boolean = false
}

/*
 * Parsed from the data of a failed session start; showPopup is false when the key is absent.
 */
package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * Why a live session could not start, and whether the screen shows it as a popup.
 */
class CreateSessionErrorModel {
    @SerializedName("showPopup")
    var showPopup: Boolean = false
}

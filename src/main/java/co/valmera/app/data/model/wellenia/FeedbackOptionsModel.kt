/*
 * A Gson-filled option with no logic.
 */
package co.valmera.app.data.model.wellenia

import com.google.gson.annotations.SerializedName

/**
 * One option of a feedback card; isSelected is toggled on the device.
 */
class FeedbackOptionsModel {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("color")
    var color: String? = null

    /**
     * A primitive Boolean that starts false when the key is absent; the JvmName gives Java callers
     * setIsSelected instead of setSelected.
     */
    @SerializedName("isSelected")
    @set:JvmName("setIsSelected")
    var isSelected: Boolean = false
}

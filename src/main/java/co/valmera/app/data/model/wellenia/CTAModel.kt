/*
 * Holds one button as Gson parses it, each key named in @SerializedName, and is made Parcelable by
 * @Parcelize so it can be passed in a Bundle or Intent. Only primary-constructor properties are
 * written to the parcel, so the private existingSession, filled from the key isExistingSession and
 * read only through isExistingSession(), travels with the rest; every default is null, so an
 * absent key leaves null.
 */
package co.valmera.app.data.model.wellenia

import android.os.Parcelable
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A call-to-action button: its label and colours, and the deeplink it opens. A
 * creditsExhaustedPrompt, when present, is shown before the deeplink is followed.
 */
@Parcelize
data class CTAModel(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("bgColor")
    var bgColor: String? = null,
    @SerializedName("bgImage")
    var bgImage: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null,
    @SerializedName("creditsExhaustedPrompt")
    var creditsExhaustedPrompt: Prompt? = null,
    @SerializedName("isExistingSession")
    private var existingSession: Int? = null
) : Parcelable {

    /**
     * Whether a live session is already running behind this button, as a TriState int.
     */
    fun isExistingSession(): Int? = existingSession

    /**
     * Nested and Parcelable because the outer parcel writes it along with the button.
     */
    @Parcelize
    data class Prompt(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("buttonText")
        var buttonText: String? = null
    ) : Parcelable
}

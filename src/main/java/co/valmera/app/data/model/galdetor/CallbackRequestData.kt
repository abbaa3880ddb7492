/*
 * Gson model of heading, subheading and icon strings, plus tutorsList typed as Any, so Gson fills
 * it with untyped maps and primitives.
 */
package co.valmera.app.data.model.galdetor

import com.google.gson.annotations.SerializedName

class CallbackRequestData {
    @SerializedName("headingText")
    var headingText: String? = null

    @SerializedName("messageIcon")
    var messageIcon: String? = null

    @SerializedName("subHeadingText")
    var subHeadingText: String? = null

    @SerializedName("tutorsList")
    var tutorsList: ArrayList<Any>? = null
}

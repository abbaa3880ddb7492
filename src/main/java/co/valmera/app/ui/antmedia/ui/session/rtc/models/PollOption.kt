/*
 * One answer choice in a Poll, with its index kept as a string.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

import com.google.gson.annotations.SerializedName

data class PollOption (
    @SerializedName("index") val index: String,
    @SerializedName("text") val text: String,
)

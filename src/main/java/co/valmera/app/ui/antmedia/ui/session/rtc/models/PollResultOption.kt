/*
 * One option's result, giving its string index, its text, a whole-number percent and an integer
 * selection value.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

import com.google.gson.annotations.SerializedName

data class PollResultOption (
    @SerializedName("index") val index: String,
    @SerializedName("percent") val percent: Int,
    @SerializedName("selection") val selection: Int,
    @SerializedName("text") val text: String,
)

/*
 * Pairs a created poll with its results. The results are nullable, so a poll without results still
 * parses.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

import co.valmera.app.data.model.antmedia.CreatedPollData
import com.google.gson.annotations.SerializedName

data class PollData (
    @SerializedName("poll") val poll: CreatedPollData,
    @SerializedName("pollResults") val pollResults: PollResults?,
)

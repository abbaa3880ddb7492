/*
 * Poll payload parsed from the live class socket. Every field is nullable, so a poll without an
 * optionList or correctAnswer still parses.
 */
package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * A poll the tutor started in a live class: the question, its kind, its options and, once
 * revealed, the index of the correct one.
 */
class CreatedPollData {
    @SerializedName("pollId")
    var pollId: String? = null

    @SerializedName("question")
    var question: String? = null

    @SerializedName("kind")
    var kind: String? = null

    @SerializedName("correctAnswer")
    var correctAnswer: Int? = null

    /**
     * Each OptionData index is a String while correctAnswer is an Int, so matching the two needs a
     * conversion, for example "2" against 2.
     */
    @SerializedName("optionList")
    var optionList: ArrayList<OptionData>? = null

    /** How long the poll stays open, in seconds. */
    @SerializedName("duration")
    var duration: Int? = null
}

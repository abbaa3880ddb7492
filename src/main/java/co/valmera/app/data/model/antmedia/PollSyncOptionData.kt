/*
 * Per-poll answer tallies and the chosen option, each defaulting to -1.
 */
package co.valmera.app.data.model.antmedia

data class PollSyncOptionData(
    var pollId: String,
    var correctAnswers: Int? = -1,
    var wrongAnswers: Int? = -1,
    var unattemptedQuestions: Int? = -1,
    var selectedOption: Int? = -1
)

/*
 * Records one answer for the poll named by pollId; selection and isCorrect start at -1 but also
 * accept null.
 */
package co.valmera.app.data.model.antmedia

data class SelectedPollOption(
    var selection: Int? = -1,
    var pollId: String,
    var isCorrect: Int? = -1
)

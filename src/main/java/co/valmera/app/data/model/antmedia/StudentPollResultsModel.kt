/*
 * Groups the chosen options for polls under one sessionId, in a mutable ArrayList.
 */
package co.valmera.app.data.model.antmedia

import java.util.ArrayList

data class StudentPollResultsModel(
    var pollOptionsList: ArrayList<SelectedPollOption>,
    val sessionId: String
)

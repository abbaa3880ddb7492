package co.valmera.app.data.model.antmedia

/**
 * An error a live-class call ended with: the message to show and which call it came from.
 */
data class ErrorResponses(
    val message: String,
    val type: Int
)

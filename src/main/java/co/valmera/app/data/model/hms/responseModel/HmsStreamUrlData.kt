package co.valmera.app.data.model.hms.responseModel

/**
 * The stream url of one live session, kept while the player is set up.
 */
data class HmsStreamUrlData(
    val sessionId: String?,
    val url: String?
)

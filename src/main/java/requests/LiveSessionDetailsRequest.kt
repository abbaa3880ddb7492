package requests

/**
 * Which live session's details to load.
 */
data class LiveSessionDetailsRequest(val sessionId: Int?)

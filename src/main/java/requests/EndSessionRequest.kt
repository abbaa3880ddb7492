package requests

/**
 * Which live session to end, and whether the tutor left it offline (a TriState int).
 */
data class EndSessionRequest(val sessionId: Int, val tutorOffline: Int?)

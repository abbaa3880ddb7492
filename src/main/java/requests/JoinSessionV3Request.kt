package requests

import session.SessionJoinRequest

/**
 * The v3 join request built from a deeplink's entity and session; the device info is set after.
 */
class JoinSessionV3Request(
    entityName: String?,
    rejoin: Int?,
    liveSessionId: Int
) : SessionJoinRequest(null, entityName, rejoin, liveSessionId)

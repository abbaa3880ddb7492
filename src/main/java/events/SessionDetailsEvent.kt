package events

import co.valmera.app.data.model.antmedia.SessionDetails

/**
 * The session's stream details arrived.
 */
class SessionDetailsEvent(val sessionDetails: SessionDetails)

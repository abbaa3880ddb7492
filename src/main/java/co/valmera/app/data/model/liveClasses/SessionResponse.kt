package co.valmera.app.data.model.liveClasses

/**
 * A page of live sessions as the session list call returns it; the screen receives it whole.
 */
class SessionResponse

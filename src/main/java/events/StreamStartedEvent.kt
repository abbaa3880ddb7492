package events

/**
 * The session's stream started under streamKey, playable at cdnUrl.
 */
class StreamStartedEvent(val streamKey: String, val cdnUrl: String?)

package events

/**
 * The results of a poll, as the JSON text the socket sent.
 */
class PollResultsEvent(val results: String)

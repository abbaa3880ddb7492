package events

/**
 * The number of unread chat messages changed.
 */
class UnreadCountEvent(val count: Int)

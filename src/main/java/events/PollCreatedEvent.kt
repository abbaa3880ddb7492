package events

/**
 * The tutor started a poll; poll is the poll as the session metadata carries it.
 */
class PollCreatedEvent(val poll: Any?)

package events

/**
 * The local user was muted by the tutor. Posted on the live session's event bus.
 */
class MutedEvent

package events

/**
 * The tutor turned the local user's video off. Posted on the live session's event bus.
 */
class VideoDisabledEvent

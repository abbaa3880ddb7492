package events

/**
 * The tutor's video was turned off. Posted on the live session's event bus.
 */
class TutorVideoDisabledEvent

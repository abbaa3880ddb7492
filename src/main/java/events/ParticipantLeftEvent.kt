package events

/**
 * A participant left the live session.
 */
class ParticipantLeftEvent

package events

/**
 * A participant joined the live session.
 */
class ParticipantJoinedEvent

package events

/**
 * The room's participant count changed; userId is the participant that joined or left, 0 when
 * the count was recomputed.
 */
class ParticipantsUpdatedEvent(val userId: Int, val classSize: Int)

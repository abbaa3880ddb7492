package events

/**
 * A student sent a reaction.
 */
class ReactionEvent(val event: Any?)

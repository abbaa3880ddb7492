package events

/**
 * A tick of the running poll's timer. Posted on the live session's event bus.
 */
class PollTimerEvent

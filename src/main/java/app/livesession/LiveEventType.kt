/*
 * Messages stores the ordinal, so reordering or inserting entries changes how stored values are
 * read.
 */
package app.livesession

/**
 * Kind of a live session chat line; a Messages.messageType holds its ordinal.
 */
enum class LiveEventType {
    INCOMING_MESSAGE,
    OUTGOING_MESSAGE,
    JOINED,
    LEFT,
    ACCEPTED,
    REJECTED
}

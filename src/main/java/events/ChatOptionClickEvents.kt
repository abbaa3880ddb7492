package events

/**
 * An option picked on a live chat message, passed from the chat list to its fragment.
 */
open class ChatOptionClickEvents

package co.valmera.app.data.model.chatV2.events

/**
 * The base of every event the chat socket and the download reporter put on the socket event bus.
 */
open class BaseSocketEvent

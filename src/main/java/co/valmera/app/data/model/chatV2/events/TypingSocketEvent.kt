package co.valmera.app.data.model.chatV2.events

/**
 * A typing indicator event from the socket. It is passed on to the bus as parsed.
 */
class TypingSocketEvent : BaseSocketEvent()

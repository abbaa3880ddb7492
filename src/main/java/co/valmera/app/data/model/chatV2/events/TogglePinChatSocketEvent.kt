package co.valmera.app.data.model.chatV2.events

/**
 * A chat pinned or unpinned event from the socket. It is passed on to the bus as parsed.
 */
class TogglePinChatSocketEvent : BaseSocketEvent()

package co.valmera.app.data.model.chatV2.events

/**
 * A user's online or offline event from the socket. It is passed on to the bus as parsed.
 */
class OnlineOfflineSocketEvent : BaseSocketEvent()

package co.valmera.app.data.model.chatV2.events

/**
 * The downloads changed; isDeleted tells the lists to reload.
 */
class DownloadUpdateSocketEvent(val isDeleted: Boolean) : BaseSocketEvent()

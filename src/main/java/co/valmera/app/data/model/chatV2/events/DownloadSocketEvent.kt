package co.valmera.app.data.model.chatV2.events

/**
 * A download changed state: the new status and the id of the stored item, if found.
 */
class DownloadSocketEvent(val status: Int?, val id: String?) : BaseSocketEvent()

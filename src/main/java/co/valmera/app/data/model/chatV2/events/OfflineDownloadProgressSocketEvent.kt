package co.valmera.app.data.model.chatV2.events

import com.google.gson.JsonObject

/**
 * The progress of an offline download, sent on the bus by the download reporter.
 */
class OfflineDownloadProgressSocketEvent(val response: JsonObject) : BaseSocketEvent()

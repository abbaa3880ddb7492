/*
 * Forwards offline download events from the download layer to the app's socket event bus. The bus
 * is taken from the application once, at construction, and each report method wraps its values in
 * a socket event and sends it. Storing and looking up downloaded items go through the injected
 * DelegatingApiService.
 */
package app.offlinedownload

import android.content.Context
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chatV2.events.DownloadSocketEvent
import co.valmera.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.valmera.app.data.model.chatV2.events.OfflineDownloadProgressSocketEvent
import co.valmera.app.data.model.chatV2.events.SocketEventRxBus
import app.content.ContentItem
import app.data.DelegatingApiService
import com.google.gson.JsonObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OfflineDownloadReporter @Inject constructor(
    applicationContext: Context,
    private val manager: DelegatingApiService
) {

    private var eventBus: SocketEventRxBus? = null

    init {
        // Assumes the given context is a ValmeraApplication; any other context type throws
        // ClassCastException at construction.
        eventBus = (applicationContext as ValmeraApplication).getSocketEventRxBus()
    }

    fun findDownload(uri: String) :ContentItem? {
        return manager.findItem(uri)
    }

    /**
     * Sends a JSON object of the form {"progress": {state, url, progress?, id?}}, leaving out
     * progress and id when they are null; nothing is sent if the bus is null.
     */
    private fun sendProgressEvent(state: Int, url: String, progress: Float? = null, id: String? = null) {
        val params = JsonObject()
        val progressParams = JsonObject()

        progressParams.addProperty("state", state)
        progressParams.addProperty("url", url)

        progress?.let {
            progressParams.addProperty("progress", it.toDouble())
        }

        id?.let {
            progressParams.addProperty("id", it)
        }
        params.add("progress", progressParams)
        val event = OfflineDownloadProgressSocketEvent(params)
        eventBus?.send(event)
    }

    /**
     * Stores the status first, then looks up the item by the same id so the event carries its
     * download info, or null if no item is found; the insert result is returned unchanged.
     */
    fun reportDownloadStatus(id: String,status: Int,timeStamp: String,totalSize: Long,): Int? {
        val res = manager.insertContent(id, status,timeStamp,totalSize)
        var exoTask = findDownload(id)
        val downloadEvent = DownloadSocketEvent(status, exoTask?.downloadInfo())
        eventBus?.send(downloadEvent)
        return res
    }
    fun notifyUpdate(updated: Boolean) {
        val event = DownloadUpdateSocketEvent(updated)
        eventBus?.send(event)
    }

    /**
     * Passes no id, so these progress events carry only state, url and progress.
     */
    fun reportProgress(state: Int, url: String,progress: Float?) {
        sendProgressEvent(state, url,progress)
    }


}

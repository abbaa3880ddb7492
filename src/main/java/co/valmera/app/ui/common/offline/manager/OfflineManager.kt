/*
 * Wraps the application's Media3 DownloadManager: it reads a download's state from the download
 * index and adds new download requests. Both the index lookup and the request id use the url
 * string, so one url maps to one download, and that url is requested again only after its earlier
 * download failed or while it is being removed.
 */
package co.valmera.app.ui.common.offline.manager

import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import co.valmera.app.ValmeraApplication
import java.io.IOException
import java.util.LinkedList
import java.util.Queue

/**
 * Tracks the app's offline video downloads on top of the application's DownloadManager. A
 * download is keyed by its content url.
 */
class OfflineManager(private val application: ValmeraApplication) {

    /** Downloads asked for but not yet handed to the DownloadManager: (content id, uri, name). */
    val queue: Queue<Triple<String, Uri, String>> = LinkedList()

    /** The stored download of this url, or null when there is none or the index cannot be read. */
    fun getDownload(uri: Uri): Download? = try {
        // A failure to read the index is reported as no download, so callers treat the url as not
        // downloaded.
        application.downloadManager.downloadIndex.getDownload(uri.toString())
    } catch (e: IOException) {
        null
    }

    /** True only when the download of this url has finished. */
    fun isDownloaded(uri: Uri): Boolean = getDownload(uri)?.state == Download.STATE_COMPLETED

    /**
     * Queues the download of one video and hands it to the DownloadManager. An url already
     * downloaded or downloading is not asked for again.
     */
    @Suppress("UNUSED_PARAMETER")
    fun startDownload(
        fragmentManager: FragmentManager,
        name: String?,
        uri: Uri,
        extension: String?,
        renderersFactory: RenderersFactory,
        shouldSwap: Boolean,
        host: Int?,
        contentId: String,
        courseId: Int?,
        type: Int?
    ) {
        val existing = getDownload(uri)
        // Any other existing state, including queued, downloading, stopped and completed, returns
        // here without a new request.
        if (existing != null && existing.state != Download.STATE_FAILED && existing.state != Download.STATE_REMOVING) {
            return
        }
        val entry = Triple(contentId, uri, name ?: "")
        queue.add(entry)
        // Only an extension of exactly ".m3u8", with the dot, marks the request as HLS; anything
        // else leaves the mime type null. The name is stored as the request's data bytes, and a
        // null name becomes an empty array.
        val request = DownloadRequest.Builder(uri.toString(), uri)
            .setMimeType(if (extension == ".m3u8") MimeTypes.APPLICATION_M3U8 else null)
            .setData((name ?: "").toByteArray())
            .build()
        application.downloadManager.addDownload(request)
        queue.remove(entry)
    }
}

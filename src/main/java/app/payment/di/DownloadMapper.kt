/*
 * Converts media downloads and content models into the forms other code consumes. A download
 * becomes a JSON map with url, state and progress, and a queued triple becomes the same map fixed
 * at queued with zero progress. The state mapping turns the player's numeric download states into
 * the app's download-state constants, and any unmatched or null state becomes unknown. A content
 * model becomes an offline content item with restriction flags and default sync fields.
 */
package app.payment.di

import android.net.Uri
import androidx.media3.exoplayer.offline.Download
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import com.google.gson.JsonObject
import app.content.ContentItem
import app.constants.AppConstants
import app.constants.ErrorLogger

/**
 * A null download still yields a map: url and progress become JSON null, and state is the unknown
 * state's value.
 */
fun Download?.toDownloadMap(): JsonObject {
    val map = JsonObject()
    map.addProperty("url", this?.request?.id)
    map.addProperty("state", this.getDownloadState().state)
    map.addProperty("progress", this?.percentDownloaded)
    return map
}

fun Triple<String, Uri?, String>?.toQueuedDownloadMap(): JsonObject {
    val map = JsonObject()
    // The url comes from the triple's second element, the Uri; when the triple or the Uri is null,
    // toString gives the text "null".
    map.addProperty("url", this?.second.toString())
    map.addProperty("state", AppConstants.DownloadState.DOWNLOAD_QUEUED.state)
    map.addProperty("progress", 0.0f)
    return map
}

fun Download?.getDownloadState(): AppConstants.DownloadState = when (this?.state) {
    Download.STATE_COMPLETED -> AppConstants.DownloadState.DOWNLOAD_SUCCESS
    Download.STATE_DOWNLOADING -> AppConstants.DownloadState.DOWNLOAD_IN_PROGRESS
    Download.STATE_FAILED -> AppConstants.DownloadState.DOWNLOAD_FAILED
    Download.STATE_QUEUED -> AppConstants.DownloadState.DOWNLOAD_QUEUED
    Download.STATE_REMOVING -> AppConstants.DownloadState.DOWNLOAD_REMOVE
    Download.STATE_RESTARTING -> AppConstants.DownloadState.DOWNLOAD_RESUME
    Download.STATE_STOPPED -> AppConstants.DownloadState.DOWNLOAD_PAUSE
    else -> AppConstants.DownloadState.DOWNLOAD_UNKNOWN
}

fun ContentBaseModel.toOfflineItem(): ContentItem {
    // The duration text is parsed first, and if parsing throws any exception the model's stored
    // millisecond value is used instead.
    val durationInMillis = try {
        ErrorLogger.parseDurationMillis(duration)
    } catch (_: Exception) {
        durationInMiliSecond
    }
    return ContentItem(
        itemId = id.toString(),
        title = name,
        description = description,
        status = status ?: -1,
        type = AppConstants.ContentType.VIDEO.value.toString(),
        url = url,
        courseId = courseId,
        vidKey = vidKey,
        timeStamp = durationInMillis,
        courseName = courseName,
        expiry = expiryDate,
        downloadStatus = 0,
        downloadedAt = 0L,
        originalCourseId = originalCourseId,
        subscriberId = subscriberId
    ).also { item ->
        item.setHost(host)
        item.setLastSeek(lastSeek)
        item.setVideoCountAvailable(videoCountAvailable ?: -1)
        item.setVideoDurationAvailable(videoDurationAvailable)
        item.setVideoMaxDuration(videoMaxDuration)
        item.setVideoMaxCount(videoMaxCount)
        // A max count of -1 means no count limit, so the flag is 0; any other value sets it to 1,
        // e.g. 5 gives 1. The duration flag works the same way against -1L.
        item.setIsCountRestricted(if (videoMaxCount == -1) 0 else 1)
        item.setIsDurationRestricted(if (videoMaxDuration == -1L) 0 else 1)
        item.setIsEncrypted(securedDownloads)
        // A fresh offline item starts unsynced, with -1 in the sync, parent, folder and batch
        // fields.
        item.setIsSynced(-1)
        item.setLastSyncTimeStamp("-1")
        item.setParentId("-1")
        item.setFolderId("-1")
        item.setBatchId("-1")
        item.setBatchCode("-1")
        item.setExpiryDate(expiryDate)
        item.setOriginalCourseId(originalCourseId)
        item.setSubscriberId(subscriberId)
    }
}

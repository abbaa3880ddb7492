/*
 * Filters offline ContentItems against the OfflineManager and reports the result through a
 * SyncCallback, synchronously on the caller's thread.
 */
package app.constants

import android.net.Uri
import app.content.ContentItem
import app.data.DelegatingApiService
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.common.offline.manager.OfflineManager

/**
 * Matches the offline items stored in the database against the downloads the OfflineManager
 * still holds.
 */
object OfflineSyncHelper {

    interface SyncCallback {
        fun onSyncSuccess(contentItemList: List<ContentItem>)
        fun onSyncError(apiError: RetrofitException?)
    }

    /**
     * Keeps the items whose video is still downloaded (or which have no path), and hands them to
     * the callback when there is one. With no offline manager every item is kept.
     */
    @JvmStatic
    fun performSync(
        dataManager: DelegatingApiService,
        offlineManager: OfflineManager?,
        contentItems: List<ContentItem>?,
        notify: Boolean,
        callback: SyncCallback?
    ) {
        try {
            val kept = (contentItems ?: emptyList()).filter { item ->
                val path = item.path
                // An item stays when there is no manager, when its path is null or empty, or when
                // the manager finds a download for the path parsed as a Uri. An item whose
                // download is missing is dropped.
                offlineManager == null || path.isNullOrEmpty() || offlineManager.getDownload(Uri.parse(path)) != null
            }
            callback?.onSyncSuccess(kept)
        } catch (e: Exception) {
            // Any exception from the filter, or one thrown by onSyncSuccess itself, is wrapped by
            // RetrofitException.unexpectedError and reported through onSyncError.
            callback?.onSyncError(RetrofitException.unexpectedError(e))
        }
    }

    /**
     * Passes every argument straight to performSync.
     */
    @JvmStatic
    fun sync(
        dataManager: DelegatingApiService,
        offlineManager: OfflineManager?,
        contentItems: List<ContentItem>?,
        notify: Boolean,
        callback: SyncCallback?
    ) = performSync(dataManager, offlineManager, contentItems, notify, callback)
}

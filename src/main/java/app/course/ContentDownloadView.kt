/*
 * Declares the contract a presenter implements for viewing and downloading course content. It is
 * an MvpPresenter over view type V and covers download status and progress, offline downloads and
 * deletion, batch overviews, locked content, player errors, likes and offline mode.
 */
package app.course

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.model.videostore.content.ContentBaseModel

interface ContentDownloadView<V : MvpView> : MvpPresenter<V> {

    fun deleteCourse(message: String)

    fun getDownloadStatus(identifier: String): Int

    fun showContentLocked(sequence: Int)

    fun openContentUrl(contentType: String, url: String)

    fun isContentDownloading(): Boolean

    fun isDownloadPaused(): Boolean

    fun showDownloadStatus(progress: Int, status: Int, message: String)

    fun showDownloadProgress(progress: Int)

    fun updateContentProgress(sequence: Int, progress: Int, status: Int)

    fun showBatchDetails(id: Int)

    fun updateBatchOverview(downloadedContent: Boolean, downloadId: Int, onlineOverview: Boolean, batchId: Int, batchPosition: Int?)

    /**
     * lastWatchPosition defaults to null, so callers through this interface may omit it;
     * implementations inherit this default and cannot declare their own.
     */
    fun getOnlineBatchOverview(batchId: Int, fromBatchDetail: Boolean, lastWatchPosition: Int? = null)

    /**
     * toastMessage likewise defaults to null.
     */
    fun downloadContentOffline(contentModel: ContentBaseModel, position: Int, toastMessage: String? = null)

    fun showPlayerError(errorMessage: String, code: Int, contentType: String)

    fun showDownloadProgressLikeUpdate(sequence: Int, totalDuration: Int)

    fun onDownloadStarted(downloadId: Int)

    fun onContentDeleted(position: Int)

    fun setOfflineMode(enabled: Boolean)

    fun updateLikeStatus(isError: Boolean, position: Int, likeStatus: Boolean?)

    fun onContentDownloadFailed(error: Int, errorMessage: String)

}

/*
 * Declares the callbacks a content screen gives its presenter: checks for offline, playback and
 * download permission, per-file status and segment progress, single-item updates, and list-wide
 * empty, loader and refresh changes.
 */
package app.presenter.di

import co.valmera.app.data.model.videostore.content.ContentBaseModel

interface ContentView {
    fun isOfflineEnabled(): Boolean
    fun onFileStatusChanged(fileName: String, isComplete: Boolean)
    fun getLastPosition(): Long?
    fun onSegmentDownloaded(segmentIndex: Int, totalDownloaded: Long, totalSize: Int, fileName: String)
    fun onPlayStateChanged(fileName: String, isPlaying: Boolean)
    fun isPlaying(): Boolean
    fun canDownload(): Boolean
    fun onContentItemUpdated(position: Int, content: ContentBaseModel, sizeInMB: Long,fileName: String)

    fun showEmptyState()
    fun hideLoader()
    fun refreshList()
}

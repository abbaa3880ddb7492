package app.presenter.di

import co.valmera.app.data.model.videostore.content.ContentBaseModel
import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Presenter contract; searchQuery is read when content is reloaded.
 */
interface ContentPresenter<V : MvpView> : MvpPresenter<V> {
    override fun isLoading(): Boolean
    fun isOfflineAvailable(): Boolean
    fun getSearchQuery(): String?
    fun setSearchQuery(query: String?)
    /**
     * playingUrl defaults to null when no item is playing.
     */
    fun downloadContentOffline(item: ContentBaseModel, position: Int, playingUrl: String? = null)
    fun updateProgress(progress: Int, total: Int, position: Int)
    fun onRetry()
    fun setSelectedId(selectedId: String)
    fun updateDownloadProgress(progress: Int, total: Int, position: Int, status: Int)
    fun getPositionOf(folderId: String): Int
    /**
     * end and count may be null, leaving that bound of the range open.
     */
    fun setSegmentRange(start: Int, end: Int?, count: Int?)
}

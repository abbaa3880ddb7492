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

    /** A student goes through the test-access check and checkout; a tutor opens tests directly. */
    fun isCheckoutEnabled(): Boolean

    /** A tutor may open a test again whatever the attempts, and sees no attempts info. */
    fun canAttemptTest(): Boolean

    /** Posts an analytics event for the course content; null or invalid ids are left out. */
    fun trackContentView(eventId: Int?, courseId: Int?, isPurchased: Int?, folderId: Int?, contentId: Int?, contentType: Int?, paymentId: String?, lastAction: String?)
}

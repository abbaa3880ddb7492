/*
 * Presenter contract for the live class screen, covering info and paged listing loads, the loading
 * and has-more flags used for paging, deletion, local download bookkeeping and the credits prompt
 * kept from the last listing.
 */
package app.injection.generated

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage
import co.valmera.app.data.model.videostore.content.ContentBaseModel

interface LiveClassPresenter<V : MvpView> : MvpPresenter<V> {
    fun getCreditsExhaustedMessage(): CreditsExhaustedMessage?
    fun fetchLiveClassInfo(reset: Boolean, courseId: Int?, batchId: Int?)
    fun loadLiveClasses(clearList: Boolean, channelName: String, offset: Int, channelType: Int)
    fun isHasMore(): Boolean
    override fun isLoading(): Boolean
    override fun setLoading(loading: Boolean)
    fun deleteLiveClass(liveId: Int, isAgora: Int?, isNewService: Int, liveSessionId: Int)
    fun cancelDownload(id: String)
    fun getDownloadStatus(id: String): Int
    fun addToDownloads(model: ContentBaseModel, courseId: Int)
    fun showCreditsExhaustedMessage()
}

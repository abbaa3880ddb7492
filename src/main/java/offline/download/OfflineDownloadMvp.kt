/*
 * Declares the presenter contract for offline download screens: loading all, folder and course
 * contents, syncing offline items, removing or recording content, and fetching DRM licenses
 * counted against a total.
 */
package offline.download

import app.content.ContentItem
import app.mvp.MvpPresenter
import co.valmera.app.ui.common.offline.manager.OfflineManager

interface OfflineDownloadMvp<V : OfflineDownloadView> : MvpPresenter<V> {
    fun loadAllContents()
    fun loadContentsForFolder(type: Int, name: String?)
    fun loadFolderContents(id: String?)
    fun loadOfflineContents(offlineManager: OfflineManager?, offline: Boolean)
    fun removeContentById(id: String, courseId: String?)
    fun removeItem(itemId: Int)
    fun deleteContent(content: ContentItem)
    fun fetchDRMLicenseURL(contentId: String?, url: String?, count: Int)
}

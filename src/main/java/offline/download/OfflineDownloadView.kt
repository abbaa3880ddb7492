/*
 * View callbacks the offline download presenter drives: content lists, an optional folder name, an
 * empty state, and completion of DRM license fetches.
 */
package offline.download

import app.content.ContentItem
import app.content.OfflineCourseItem
import app.mvp.MvpView

interface OfflineDownloadView : MvpView {
    override fun showEmptyState()
    fun showAllContents(contents: ArrayList<OfflineCourseItem>?)
    fun showContents(contents: ArrayList<ContentItem>?)
    fun showFolderContents(contents: ArrayList<ContentItem>?, name: String?)
    fun onDrmLicensesFetched()
}

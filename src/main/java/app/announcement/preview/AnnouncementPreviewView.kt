/*
 * View contract: supplies the title and receives delete and edit results.
 */
package app.announcement.preview

import app.mvp.MvpView

interface AnnouncementPreviewView : MvpView {
    fun getAnnouncementTitle(): String

    fun onDeleteSucceeded()

    fun onEditSucceeded(announcementText: String?)
}

package app.announcement.preview

import app.mvp.MvpPresenter
import co.valmera.app.data.model.notices.history.Attachment
import java.util.ArrayList

/**
 * Presenter contract for deleting, editing and labelling one announcement on the preview screen.
 */
interface AnnouncementPreviewPresenter<V : AnnouncementPreviewView> : MvpPresenter<V> {
    fun deleteAnnouncement(announcementId: Int)

    /**
     * Returns a display label combining author and creation time for the given timestamp string.
     */
    fun buildAuthorLabel(createdAt: String, authorName: String): String

    fun editOnlineCourseAnnouncement(courseId: Int?, id: Int, description: String?, note: ArrayList<Attachment>?)

    fun isCurrentUser(id: Int): Boolean

    /** The extension with its dot, or "" when there is none. */
    fun getFileExtension(attachment: String): String

    /** A blurred 300x300 preview of an uploaded image. */
    fun getThumbnailUrl(url: String): String

    /** The text after the last slash. */
    fun getFileName(attachment: String): String

    fun getAnnouncementTitle(): String
}

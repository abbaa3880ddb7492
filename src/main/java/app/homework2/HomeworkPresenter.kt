/*
 * Declares the homework presenter contract on top of the base MVP presenter: loading details,
 * deriving file names and extensions from URLs, and uploading or updating attachments by homework
 * id.
 */
package app.homework2

import app.mvp.MvpPresenter as BaseMvpPresenter
import co.valmera.app.data.model.notices.history.Attachment

interface HomeworkPresenter<V : HomeworkView> : BaseMvpPresenter<V> {
    fun fetchHomeworkDetails(homeworkId: Int)

    fun getSubmissionCount(): Int

    fun getPreviewUrl(fileUrl: String): String?

    fun getFileExtension(fileUrl: String): String

    fun getFileName(fileUrl: String): String

    fun getDownloadUrl(): String?

    fun uploadAttachments(homeworkId: Int, attachments: ArrayList<Attachment>?)

    fun updateAttachments(homeworkId: Int, attachments: ArrayList<Attachment>?, removalList: ArrayList<Attachment>?)
}

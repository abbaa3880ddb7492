/*
 * Presenter contract for a folder-detail screen: network actions on a folder and its attachments,
 * plus helpers that derive a file name, extension and thumbnail URL from strings.
 */
package app.folderdetail.di

import co.valmera.app.data.model.notices.history.Attachment

import app.mvp.MvpPresenter

interface FreeResourcesView<V : FreeResourcesMvpView> : MvpPresenter<V> {
    fun setFolderId(id: Int)
    fun fetchFolderDetail(folderId: Int)
    fun deleteFolder(id: Int)
    fun deleteAttachment(folderId: Int, attachment: Attachment?)
    fun addAttachment(folderId: Int, attachment: Attachment?)
    fun getFileExtension(attachment: String): String
    fun getFileName(attachment: String): String
    fun getThumbnailUrl(fileUrl: String): String
    fun getTagName(): String

}

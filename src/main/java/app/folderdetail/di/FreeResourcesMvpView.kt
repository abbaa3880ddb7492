/*
 * Callbacks the folder-detail presenter makes on its view after fetches, deletions and uploads
 * finish.
 */
package app.folderdetail.di

import co.valmera.app.data.model.freeresources.FolderDetailModel

import app.mvp.MvpView

interface FreeResourcesMvpView : MvpView {
    fun onFolderDeleted()
    fun onAttachmentAdded()
    fun hideUploadProgress()
    fun showFolderDetail(folderDetail: FolderDetailModel.FolderDetail)
    fun onAttachmentDeleted()
}
